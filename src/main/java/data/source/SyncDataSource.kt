/*
 * Adapts InspectionSyncApi to DocumentSyncRepository, passing each id and list through unchanged
 * and returning the API result.
 */
package data.source

import domain.DocumentSyncRepository
import app.api.InspectionSyncApi
import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder

internal class SyncDataSource(
    private val source: InspectionSyncApi
) : DocumentSyncRepository {

    /**
     * Lists go to syncNotes; below, orders map to syncMaterials, invoices to syncTasks and
     * estimates to syncPhotos.
     */
    override fun syncLists(id: Int, lists: List<WorkSiteList>) = source.syncNotes(id, lists)

    override fun syncOrders(id: Int, orders: List<WorkSiteOrder>) = source.syncMaterials(id, orders)

    override fun syncInvoices(id: Int, invoices: List<WorkSiteInvoice>) = source.syncTasks(id, invoices)

    override fun syncEstimates(id: Int, estimates: List<WorkSiteEstimate>) = source.syncPhotos(id, estimates)
}
