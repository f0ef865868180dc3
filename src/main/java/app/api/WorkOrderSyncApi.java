package app.api;

import app.model.WorkSiteEstimate;
import app.model.WorkSiteInvoice;
import app.model.WorkSiteList;
import app.model.WorkSiteOrder;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Each call sends one kind of work order data for one work site id and returns a wrapped Boolean;
 * InspectionSyncApi declares the same four calls.
 */
public interface WorkOrderSyncApi {

    /**
     * Syncs the work order tasks for the given work site id.
     */
    @NotNull Single<Boolean> syncTasks(int workSiteId, @NotNull List<WorkSiteInvoice> tasks);

    /**
     * Syncs the work order materials for the given work site id.
     */
    @NotNull Single<Boolean> syncMaterials(int workSiteId, @NotNull List<WorkSiteOrder> materials);

    /**
     * Syncs the work order notes for the given work site id.
     */
    @NotNull Single<Boolean> syncNotes(int workSiteId, @NotNull List<WorkSiteList> notes);

    /**
     * Syncs the work order photos for the given work site id.
     */
    @NotNull Single<Boolean> syncPhotos(int workSiteId, @NotNull List<WorkSiteEstimate> photos);
}
