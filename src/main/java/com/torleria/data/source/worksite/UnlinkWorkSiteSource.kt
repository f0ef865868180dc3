/*
 * Removes work site associations in the same way the link source adds them. Each sync method
 * builds the same WorkSiteLinkModel shapes for invoices, orders, notes lists and estimates and
 * hands the model to postUnlink. postUnlink fetches the stored user, creates a PDB service from
 * its login and password, calls deleteWorkSiteContent with the body and maps success to true. The
 * whole chain is deferred until subscription, and a failure at any stage surfaces as the Single's
 * error.
 */
package com.torleria.data.source.worksite

import android.content.Context
import app.api.WorkOrderSyncApi
import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder
import com.torleria.data.PDBService
import com.torleria.data.model.web.WorkSiteInvoiceLink
import com.torleria.data.model.web.WorkSiteLinkModel
import com.torleria.data.model.web.WorkSiteLinkOrder
import com.torleria.data.model.web.WorkSiteListLink
import com.torleria.data.model.web.WorkSiteQuotation
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

class UnlinkWorkSiteSource(private val context: Context) : WorkOrderSyncApi {

    /**
     * The delete response is ignored, and any successful emission becomes true.
     */
    private fun postUnlink(body: WorkSiteLinkModel): Single<Boolean> {
        return UserDatabase.get(context).user
            .flatMap {
                PDBService.Factory.createWithCredentials(
                    it.login,
                    it.password
                )
            }
            .flatMap { it.deleteWorkSiteContent(body) }
            .map { true }
    }

    override fun syncTasks(workSiteId: Int, invoices: List<WorkSiteInvoice>): Single<Boolean> {
        return postUnlink(
            WorkSiteLinkModel(
                invoices = invoices.map {
                    // Invoice entries carry the document number and invoice number, the same
                    // values the linking side sends.
                    WorkSiteInvoiceLink(workSiteId, it.documentNumber, it.invoiceNumber)
                }
            )
        )
    }

    override fun syncMaterials(workSiteId: Int, orders: List<WorkSiteOrder>): Single<Boolean> {
        return postUnlink(
            WorkSiteLinkModel(
                orders = orders.map {
                    // An empty orders list still produces a delete request whose orders field is
                    // empty.
                    WorkSiteLinkOrder(workSiteId, it.id)
                }
            )
        )
    }

    override fun syncNotes(workSiteId: Int, lists: List<WorkSiteList>): Single<Boolean> {
        return postUnlink(
            WorkSiteLinkModel(
                lists = lists.map {
                    WorkSiteListLink(workSiteId, it.id)
                }
            )
        )
    }

    override fun syncPhotos(workSiteId: Int, estimates: List<WorkSiteEstimate>): Single<Boolean> {
        return postUnlink(
            WorkSiteLinkModel(
                estimates = estimates.map {
                    // The estimate's own workSiteId is sent as the second value, as it is when
                    // linking.
                    WorkSiteQuotation(workSiteId, it.workSiteId)
                }
            )
        )
    }
}
