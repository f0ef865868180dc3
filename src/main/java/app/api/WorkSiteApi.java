package app.api;

import app.model.CustomerList;
import app.model.ListProduct;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Calls on a single work site take its int id, while countWorkSitesByName works from a name. Every
 * call returns its result wrapped, never as a plain value.
 */
public interface WorkSiteApi {

    /**
     * Gets the work site items for the given work site id.
     */
    @NotNull Single<List<ListProduct>> getWorkSiteItems(int workSiteId);

    /**
     * Counts the work sites matching the given name.
     */
    @NotNull Single<Integer> countWorkSitesByName(@NotNull String name);

    /**
     * Updates the work site with the given id.
     */
    @NotNull Single<Boolean> updateWorkSite(int workSiteId, @NotNull String name, @Nullable String description);

    /**
     * Deletes the work site with the given id.
     */
    @NotNull Single<Boolean> deleteWorkSite(int workSiteId);

    /**
     * Gets the work site statuses.
     */
    @NotNull Single<List<CustomerList>> getWorkSiteStatuses();

    /**
     * Updates the status of the given work site.
     */
    @NotNull Single<Boolean> updateWorkSiteStatus(int workSiteId, @NotNull String statusName, int statusCode, @Nullable String statusDescription);
}
