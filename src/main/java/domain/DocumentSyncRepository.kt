/*
 * Holds the same four signatures as DocumentSyncGateway, but these add items instead; each call
 * emits one Boolean.
 */
package domain

import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder
import io.reactivex.Single

/** Links documents to a work site: each call adds the given items to the work site of that id. */
interface DocumentSyncRepository {
    /**
     * Takes the same argument shapes as the gateway, so one list can be passed to either.
     */
    fun syncInvoices(id: Int, invoices: List<WorkSiteInvoice>): Single<Boolean>
    fun syncOrders(id: Int, orders: List<WorkSiteOrder>): Single<Boolean>
    fun syncLists(id: Int, lists: List<WorkSiteList>): Single<Boolean>
    fun syncEstimates(id: Int, estimates: List<WorkSiteEstimate>): Single<Boolean>
}
