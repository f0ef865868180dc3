/*
 * Sends link records that attach notes lists, orders, invoices and estimates to a work site. Each
 * sync method maps its input into one WorkSiteLinkModel field, with every entry tagged with the
 * work site id, and passes the model to postLink. postLink loads the stored user, builds a PDB
 * service from that user's login and password, and sends the body through addWorkSiteContent. It
 * reports true when the call succeeds, and an error from any step reaches subscribers as the
 * Single's error.
 */
package com.torleria.data.source.worksite

import android.content.Context
import app.api.InspectionSyncApi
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

class LinkWorkSiteSource(private val context: Context) : InspectionSyncApi {

    /**
     * Nothing runs until subscription, and then the user lookup, the service creation and the post
     * happen in that order. The server's reply is discarded and replaced with true.
     */
    private fun postLink(body: WorkSiteLinkModel): Single<Boolean> {
        return UserDatabase.get(context).user
            .flatMap {
                PDBService.Factory.createWithCredentials(
                    it.login,
                    it.password
                )
            }
            .flatMap { it.addWorkSiteContent(body) }
            .map { true }
    }

    override fun syncNotes(workSiteId: Int, lists: List<WorkSiteList>): Single<Boolean> {
        return postLink(
            WorkSiteLinkModel(
                lists = lists.map {
                    // An empty list still sends a request, with an empty lists field.
                    WorkSiteListLink(workSiteId, it.id)
                }
            )
        )
    }

    override fun syncMaterials(
        workSiteId: Int,
        orders: List<WorkSiteOrder>
    ): Single<Boolean> {
        return postLink(
            WorkSiteLinkModel(
                orders = orders.map {
                    WorkSiteLinkOrder(workSiteId, it.id)
                }
            )
        )
    }

    override fun syncTasks(
        workSiteId: Int,
        invoices: List<WorkSiteInvoice>
    ): Single<Boolean> {
        return postLink(
            WorkSiteLinkModel(
                invoices = invoices.map {
                    // Invoices are identified by their document number and invoice number rather
                    // than by an id.
                    WorkSiteInvoiceLink(workSiteId, it.documentNumber, it.invoiceNumber)
                }
            )
        )
    }

    override fun syncPhotos(
        workSiteId: Int,
        estimates: List<WorkSiteEstimate>
    ): Single<Boolean> {
        return postLink(
            WorkSiteLinkModel(
                estimates = estimates.map {
                    // Each estimate contributes its own workSiteId as the second value, next to
                    // the target workSiteId.
                    WorkSiteQuotation(workSiteId, it.workSiteId)
                }
            )
        )
    }
}
