package app.api;

import app.model.CustomerList;
import app.model.ListProduct;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;
import ye.m_2;

/**
 * Calls on a single work site take its int id, while countWorkSitesByName works from a name. Every
 * call returns its result wrapped, never as a plain value.
 */
public interface WorkSiteApi {

    /**
     * Gets the work site items for the given work site id.
     */
    @l_2 k0_2<List<ListProduct>> getWorkSiteItems(int workSiteId);

    /**
     * Counts the work sites matching the given name.
     */
    @l_2 k0_2<Integer> countWorkSitesByName(@l_2 String name);

    /**
     * Updates the work site with the given id.
     */
    @l_2 k0_2<Boolean> updateWorkSite(int workSiteId, @l_2 String name, @m_2 String description);

    /**
     * Deletes the work site with the given id.
     */
    @l_2 k0_2<Boolean> deleteWorkSite(int workSiteId);

    /**
     * Gets the work site statuses.
     */
    @l_2 k0_2<List<CustomerList>> getWorkSiteStatuses();

    /**
     * Updates the status of the given work site.
     */
    @l_2 k0_2<Boolean> updateWorkSiteStatus(int workSiteId, @l_2 String statusName, int statusCode, @m_2 String statusDescription);
}
