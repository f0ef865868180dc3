package app.api;

import app.model.WorkSite;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LeaveApi
 * <p>
 * Leave api.
 */
public interface LeaveApi {

    /**
     * Delete a leave request.
     */
    @NotNull Single<Boolean> deleteLeave(int leaveId);

    /**
     * Create a leave request.
     */
    @NotNull Single<Boolean> createLeave(@NotNull String startDate, @Nullable String endDate, int days, @Nullable Date startTime, @Nullable Date endTime, @Nullable String notes);

    /**
     * Get all the leave requests.
     */
    @NotNull Single<List<WorkSite>> getAll();
}
