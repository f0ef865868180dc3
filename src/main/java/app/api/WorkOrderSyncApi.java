package app.api;

import app.model.WorkSiteEstimate;
import app.model.WorkSiteInvoice;
import app.model.WorkSiteList;
import app.model.WorkSiteOrder;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * Each call sends one kind of work order data for one work site id and returns a wrapped Boolean;
 * InspectionSyncApi declares the same four calls.
 */
public interface WorkOrderSyncApi {

    /**
     * Syncs the work order tasks for the given work site id.
     */
    @l_2 k0_2<Boolean> syncTasks(int workSiteId, @l_2 List<WorkSiteInvoice> tasks);

    /**
     * Syncs the work order materials for the given work site id.
     */
    @l_2 k0_2<Boolean> syncMaterials(int workSiteId, @l_2 List<WorkSiteOrder> materials);

    /**
     * Syncs the work order notes for the given work site id.
     */
    @l_2 k0_2<Boolean> syncNotes(int workSiteId, @l_2 List<WorkSiteList> notes);

    /**
     * Syncs the work order photos for the given work site id.
     */
    @l_2 k0_2<Boolean> syncPhotos(int workSiteId, @l_2 List<WorkSiteEstimate> photos);
}
