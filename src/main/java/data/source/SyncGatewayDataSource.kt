/*
 * Adapts WorkOrderSyncApi to DocumentSyncGateway, forwarding each id and list unchanged and
 * returning the API result as is.
 */
package data.source

import domain.DocumentSyncGateway
import app.api.WorkOrderSyncApi
import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder

internal class SyncGatewayDataSource(
    private val source: WorkOrderSyncApi
) : DocumentSyncGateway {

    /**
     * Invoices go to syncTasks; below, orders map to syncMaterials, lists to syncNotes and
     * estimates to syncPhotos.
     */
    override fun syncInvoices(id: Int, invoices: List<WorkSiteInvoice>) = source.syncTasks(id, invoices)

    override fun syncOrders(id: Int, orders: List<WorkSiteOrder>) = source.syncMaterials(id, orders)

    override fun syncLists(id: Int, lists: List<WorkSiteList>) = source.syncNotes(id, lists)

    override fun syncEstimates(id: Int, estimates: List<WorkSiteEstimate>) = source.syncPhotos(id, estimates)
}
