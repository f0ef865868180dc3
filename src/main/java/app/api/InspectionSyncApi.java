package app.api;

import app.model.WorkSiteEstimate;
import app.model.WorkSiteInvoice;
import app.model.WorkSiteList;
import app.model.WorkSiteOrder;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * InspectionSyncApi
 * <p>
 * Data synchronization api.
 */
public interface InspectionSyncApi {

    /**
     * Syncs the notes of a work site.
     */
    @NotNull Single<Boolean> syncNotes(int workSiteId, @NotNull List<WorkSiteList> notes);

    /**
     * Syncs the materials of a work site.
     */
    @NotNull Single<Boolean> syncMaterials(int workSiteId, @NotNull List<WorkSiteOrder> materials);

    /**
     * Syncs the tasks of a work site.
     */
    @NotNull Single<Boolean> syncTasks(int workSiteId, @NotNull List<WorkSiteInvoice> tasks);

    /**
     * Syncs the photos of a work site.
     */
    @NotNull Single<Boolean> syncPhotos(int workSiteId, @NotNull List<WorkSiteEstimate> photos);
}
