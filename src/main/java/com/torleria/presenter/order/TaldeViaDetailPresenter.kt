/*
 * Drives TaldeViaDetailView with three independent loads: an invoice by order id, the order
 * details, and the manager flag. Each load subscribes on the io scheduler, observes on the ui
 * scheduler and records failures to Crashlytics. Each load also toggles the view's enabled state
 * around the request. Order details are mapped once into a TaldeViaDetailViewModel, which then
 * feeds the details, the non-zero totals and a status timeline built from the status label and
 * payment method. Because the view is nullable, callbacks that arrive after it is gone do nothing.
 */
package com.torleria.presenter.order

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model.TaldeViaDetails
import app.model.Invoice
import app.usecase.GetInvoiceUseCase
import com.torleria.domain.interactor.user.OnlineStatusInteractor
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.ConsumerAdapter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.DeliveryMode
import com.torleria.view.order.OrderStatus
import com.torleria.view.order.OrderTimeline
import com.torleria.view.order.StatusBreadCrumb
import data.remote.CatalogService
import taldevia.TaldeViaDetailViewModel
import taldevia.toTaldeViaDetailViewModel
import ui.TaldeViaDetailView

class TaldeViaDetailPresenter(
    private val userInfo: OnlineStatusInteractor,
    private val schedulers: SchedulerProvider,
    private val taldeVia: CatalogService,
    private val getInvoice:GetInvoiceUseCase

) : BasePresenter<TaldeViaDetailView>() {

    fun loadInvoice(orderId:Int) {
        // The view is enabled before subscribing and disabled again in both the success and the
        // error callback, so the two calls bracket the request.
        view?.setEnabled(true)
        // The use case takes the id as text, so 42 is sent as "42".
        getInvoice.getInvoiceByOrderId(orderId.toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(ConsumerAdapter<Invoice>{ invoice ->
                view?.showInvoice(invoice)
                view?.setEnabled(false)
            },ConsumerAdapter<Throwable>{ error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                // localizedMessage may be null, and toString then logs the text "null" instead of
                // throwing.
                Log.i("error",error.localizedMessage.toString())

                view?.setEnabled(false)

            }).addTo()
    }

    fun loadTaldeVia(id: String) {
        view?.setEnabled(true)
        taldeVia.getTaldeViaDetail(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(ConsumerAdapter<TaldeViaDetails> { model ->
                val viewModel = toTaldeViaDetailViewModel(model)

                view?.setEnabled(false)
                view?.showDetails(viewModel)

                // Totals are compared with exactly 0.0, so a credit of 0.0 hides the credit line
                // while 0.01 shows it; totalRegle follows the same rule.
                if (viewModel.totalAvoir != 0.0)
                    view?.showTotalCredit(viewModel.totalAvoir)

                if (viewModel.totalRegle != 0.0)
                    view?.showTotalPaid(viewModel.totalRegle)

                view?.showOrderItems(buildOrderItems(viewModel))
            }, ConsumerAdapter<Throwable> { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                Log.i("heure",error.localizedMessage.toString())
                view?.setEnabled(false)

            }).addTo()
    }

    fun loadManagerStatus() {
        view?.setEnabled(true)
        // The Boolean from isGerant goes straight to showManagerStatus; on error, nothing is shown
        // and the failure is only recorded.
        userInfo.isGerant()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(ConsumerAdapter<Boolean>{online ->
                view?.showManagerStatus(online)
                view?.setEnabled(false)
            },ConsumerAdapter<Throwable>{error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            }).addTo()
    }

    private fun buildOrderItems(model: TaldeViaDetailViewModel): List<StatusBreadCrumb> {
        val timelineOrderStatus= OrderTimeline()

        var statusOrderList= emptyList<StatusBreadCrumb>()
        // A comma in paymentMethod selects the PICKUP_PAD timeline, and any other payment id uses
        // PICKUP_PAY_ONLINE; a null status yields an empty list.
        if(model.statusRawLabel != null && model.paymentMethod != null && model.paymentMethod.contains(",")){
            // A label recognised by toPaymentStatus wins; otherwise the raw label is read as an
            // OrderStatus constant name through valueOf. Both branches resolve the status the same
            // way and differ only in delivery mode.
            statusOrderList=timelineOrderStatus.getSteps(DeliveryMode.PICKUP_PAD,
                model.statusRawLabel.toPaymentStatus() ?: OrderStatus.valueOf(model.statusRawLabel))
        }
        else{
            if(model.statusRawLabel != null){
                statusOrderList=timelineOrderStatus.getSteps(DeliveryMode.PICKUP_PAY_ONLINE,
                    model.statusRawLabel.toPaymentStatus() ?: OrderStatus.valueOf(model.statusRawLabel))
            }
        }
       return statusOrderList
    }
    // Labels that are not an OrderStatus constant name
    private fun String.toPaymentStatus() =
        when {
            // Matching is exact, so a label that differs in case or spacing returns null and falls
            // through to valueOf.
            this == "Validée, à régler en dépôt" -> OrderStatus.VALIDATE_TO_BE_PAID
            this == "" ->  OrderStatus.UNKNOWN
            else -> null
        }
}
