/*
 * Drives a work-site detail screen by reading one boolean from OnlineStatusInteractor and sending
 * single-item unlink requests for estimates, invoices, lists and orders through
 * DocumentSyncGateway, all tied to the workSiteId fixed at construction. Every method follows one
 * pattern: call view?.setEnabled(true), run the Rx call on schedulers.io(), observe on
 * schedulers.ui(), then call setEnabled(false) in both the success and error branches. Errors are
 * recorded to Crashlytics and never shown to the view. Each subscription is handed to
 * addDisposable from BasePresenter.
 */
package com.torleria.presenter.worksite

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.interactor.user.OnlineStatusInteractor
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.worksite.WorkSiteEstimateViewModel
import com.torleria.viewmodel.worksite.WorkSiteInvoiceViewModel
import com.torleria.viewmodel.worksite.WorkSiteListViewModel
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import domain.DocumentSyncGateway
import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder

/**
 * workSiteId never changes after construction, so every unlink call targets the same work site,
 * and a different site needs a new presenter.
 */
class WorkSiteDetailPresenter(
    private val userInfo: OnlineStatusInteractor,
    private val workSiteId: Int,
    private val schedulers: SchedulerProvider,
    private val unlinkWorkSiteInteractor: DocumentSyncGateway
) : BasePresenter<WorkSiteView>() {

    fun checkManagerStatus() {
        // With no view attached, view?. skips the call, and the same holds for every view call in
        // the callbacks.
        view?.setEnabled(true)
        val disposable = userInfo.isGerant()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe({ isManager ->
                view?.setLoading(isManager)
                // The true passed before subscribing is undone here and in the error branch, so
                // both outcomes end with setEnabled(false).
                view?.setEnabled(false)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })
        addDisposable(disposable)
    }

    fun unlinkEstimate(estimate: WorkSiteEstimateViewModel) {
        view?.setEnabled(true)
        // The list entry carries the estimate's own id, which setPageCount also receives
        // on success. The first argument is the presenter's workSiteId.
        val disposable = unlinkWorkSiteInteractor
            .syncEstimates(workSiteId, listOf(WorkSiteEstimate(estimate.id, estimate.estimateNumber)))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.setEnabled(false)
                view?.setPageCount(estimate.id)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })

        addDisposable(disposable)
    }

    fun unlinkInvoice(invoice: WorkSiteInvoiceViewModel) {
        view?.setEnabled(true)
        // The request carries a one-element list. On success, showEmptyState receives
        // invoice.invoiceId, not documentId.
        val disposable = unlinkWorkSiteInteractor
            .syncInvoices(workSiteId, listOf(WorkSiteInvoice(invoice.invoiceId, invoice.documentId)))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.setEnabled(false)
                view?.showEmptyState(invoice.invoiceId)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })

        addDisposable(disposable)
    }


    fun unlinkListItem(listItem: WorkSiteListViewModel) {
        view?.setEnabled(true)
        // The list entry copies id, title and count from the view model. In this method
        // showErrorCode is the success callback and gets listItem.id.
        val disposable = unlinkWorkSiteInteractor
            .syncLists(workSiteId, listOf(WorkSiteList(listItem.id, listItem.title, listItem.count)))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.setEnabled(false)
                view?.showErrorCode(listItem.id)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })

        addDisposable(disposable)
    }

    fun unlinkOrder(order: WorkSiteOrderViewModel) {
        view?.setEnabled(true)
        // WorkSiteOrder is built from the id alone, and the same id goes to showMessage on
        // success.
        val disposable = unlinkWorkSiteInteractor
            .syncOrders(workSiteId, listOf(WorkSiteOrder(order.id)))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.setEnabled(false)
                view?.showMessage(order.id)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })

        addDisposable(disposable)
    }
}
