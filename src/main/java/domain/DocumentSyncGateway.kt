/*
 * Holds four calls, one per document kind; each takes the work site's id and the items to remove,
 * and emits one Boolean.
 */
package domain

import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder
import io.reactivex.Single

/** Unlinks documents from a work site: each call removes the given items from the work site of that id. */
interface DocumentSyncGateway {
    /**
     * Invoices are passed as WorkSiteInvoice values, not as bare ids.
     */
    fun syncInvoices(id: Int, invoices: List<WorkSiteInvoice>): Single<Boolean>
    fun syncOrders(id: Int, orders: List<WorkSiteOrder>): Single<Boolean>
    fun syncLists(id: Int, lists: List<WorkSiteList>): Single<Boolean>
    fun syncEstimates(id: Int, estimates: List<WorkSiteEstimate>): Single<Boolean>
}
