package app.api;

import app.model.WorkSite;

import io.reactivex.k0_2;

import java.util.Date;
import java.util.List;

import ye.l_2;
import ye.m_2;

/**
 * LeaveApi
 * <p>
 * Leave api.
 */
public interface LeaveApi {

    /**
     * Delete a leave request.
     */
    @l_2 k0_2<Boolean> deleteLeave(int leaveId);

    /**
     * Create a leave request.
     */
    @l_2 k0_2<Boolean> createLeave(@l_2 String startDate, @m_2 String endDate, int days, @m_2 Date startTime, @m_2 Date endTime, @m_2 String notes);

    /**
     * Get all the leave requests.
     */
    @l_2 k0_2<List<WorkSite>> getAll();
}
