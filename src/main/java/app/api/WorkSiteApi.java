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
     * Gets the products of the given list.
     */
    @NotNull Single<List<ListProduct>> getListContent(int workSiteId);

    /**
     * Creates a list under the given name and gives its id.
     */
    @NotNull Single<Integer> createList(@NotNull String name);

    /**
     * Updates the work site with the given id.
     */
    @NotNull Single<Boolean> updateWorkSite(int workSiteId, @NotNull String name, @Nullable String description);

    /**
     * Deletes the work site with the given id.
     */
    @NotNull Single<Boolean> deleteWorkSite(int workSiteId);

    /**
     * Gets the user's lists.
     */
    @NotNull Single<List<CustomerList>> getLists();

    /**
     * Updates the status of the given work site.
     */
    @NotNull Single<Boolean> updateWorkSiteStatus(int workSiteId, @NotNull String statusName, int statusCode, @Nullable String statusDescription);
}
