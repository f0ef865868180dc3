package app.api;

import app.model.WorkSiteEstimate;
import app.model.WorkSiteInvoice;
import app.model.WorkSiteList;
import app.model.WorkSiteOrder;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * InspectionSyncApi
 * <p>
 * Data synchronization api.
 */
public interface InspectionSyncApi {

    /**
     * Syncs the notes of a work site.
     */
    @l_2 k0_2<Boolean> syncNotes(int workSiteId, @l_2 List<WorkSiteList> notes);

    /**
     * Syncs the materials of a work site.
     */
    @l_2 k0_2<Boolean> syncMaterials(int workSiteId, @l_2 List<WorkSiteOrder> materials);

    /**
     * Syncs the tasks of a work site.
     */
    @l_2 k0_2<Boolean> syncTasks(int workSiteId, @l_2 List<WorkSiteInvoice> tasks);

    /**
     * Syncs the photos of a work site.
     */
    @l_2 k0_2<Boolean> syncPhotos(int workSiteId, @l_2 List<WorkSiteEstimate> photos);
}
