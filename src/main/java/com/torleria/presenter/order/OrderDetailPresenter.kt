/*
 * Loads one order and drives its detail screen. It also handles four other actions: invoice
 * download, manager-role check, reorder and Tolteck. Every action sets the view's enabled flag to
 * true first and back to false when the call succeeds or fails, and failures are recorded to
 * Crashlytics. Each request is subscribed on the io scheduler, delivered on the ui scheduler, and
 * registered through addDisposable. loadOrder stores the raw response that applyTolteck later
 * reads, so applyTolteck depends on a prior successful loadOrder.
 */
package com.torleria.presenter.order

import app.usecase.GetInvoiceUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.utils.TolteckHelper
import com.torleria.domain.interactor.user.OnlineStatusInteractor
import com.torleria.domain.model.Tolteck
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.DeliveryMode
import com.torleria.view.order.OrderStatus
import com.torleria.view.order.OrderTimeline
import com.torleria.view.order.StatusBreadCrumb
import com.torleria.view.order.detail.toTolteckViewModel
import taldevia.OrderDetailViewModel
import taldevia.toOrderDetail
import io.reactivex.functions.Consumer
import app.model.FulfillmentType
import app.model.Invoice
import app.model.OrderDetail
import contract.OrderDetailView
import data.remote.DetailService
import data.remote.StockCheckService

class OrderDetailPresenter(private val userInfo: OnlineStatusInteractor,
                           private val schedulers: SchedulerProvider,
                           private val getOrder: DetailService,
                           private val getInvoice: GetInvoiceUseCase,
                           private val reOrder: StockCheckService) : BasePresenter<OrderDetailView>() {

    /**
     * View model converted from the last loaded response; it is the input to createOrderItems.
     */
    private var order: OrderDetailViewModel? = null

    /**
     * Raw response kept unconverted because TolteckHelper.setTolteck needs the original
     * OrderDetail, not the view model.
     */
    private var orderResponse: OrderDetail? = null

    /**
     * Chooses a DeliveryMode from the delivery code, the pool and Urbantz flags, the payment
     * method and the id, then asks OrderTimeline for the steps. The result stays an empty list if
     * the delivery code matches neither DELIVERY nor COLLECT. It is also empty for a delivery
     * where isUrbantz is true and isPool is false, because no branch matches that case.
     */
    private fun createOrderItems(order: OrderDetailViewModel): List<StatusBreadCrumb> {
        val presenter = OrderTimeline()

        //Order steps
        var orderSteps: List<StatusBreadCrumb> = emptyList()

        //default delivery label when no confirmed date is known
        val strPickupDate = "Livraison"

        //select timeline for each mode
        if (order.deliveryMode == FulfillmentType.DELIVERY.code) {
            // Only the two pool modes receive a date label: a non-null deliveryDateConfirm is
            // appended to "Livraison prévue le ", and null falls back to "Livraison". In these
            // delivery branches, OrderStatus.valueOf throws IllegalArgumentException when
            // statusRawLabel is not an exact enum constant name.
            when {
                (order.isUrbantz && order.isPool) -> {
                    val strDeliveryDate = if (order.deliveryDateConfirm != null) "Livraison prévue le " + order.deliveryDateConfirm else strPickupDate
                    orderSteps = presenter.getSteps(DeliveryMode.DELIVERY_POOL_URBANTZ, OrderStatus.valueOf(order.statusRawLabel), strDeliveryDate)
                }
                (order.isPool && !order.isUrbantz) -> {
                    val strDeliveryDate = if (order.deliveryDateConfirm != null) "Livraison prévue le " + order.deliveryDateConfirm else strPickupDate
                    orderSteps = presenter.getSteps(DeliveryMode.DELIVERY_POOL_NO_URBANTZ, OrderStatus.valueOf(order.statusRawLabel), strDeliveryDate)
                }
                (!order.isPool && !order.isUrbantz) -> orderSteps = presenter.getSteps(DeliveryMode.DELIVERY_NO_POOL, OrderStatus.valueOf(order.statusRawLabel))
            }
        } else if (order.deliveryMode == FulfillmentType.COLLECT.code) {
            // Branch order matters: an order with payment method "A REGLER EN DEPOT" gets
            // PICKUP_PAY_AT_STORE even if its id contains "L". Each branch tries getStatus first
            // and uses valueOf only when getStatus returns null.
            when {
                (order.paymentMethod == "A REGLER EN DEPOT") -> orderSteps = presenter.getSteps(DeliveryMode.PICKUP_PAY_AT_STORE, getStatus(order.statusRawLabel)
                        ?: OrderStatus.valueOf(order.statusRawLabel))
                (order.id.contains("L")) -> orderSteps = presenter.getSteps(DeliveryMode.PICKUP_PAD, getStatus(order.statusRawLabel)
                        ?: OrderStatus.valueOf(order.statusRawLabel))
                else -> orderSteps = presenter.getSteps(DeliveryMode.PICKUP_PAY_ONLINE, getStatus(order.statusRawLabel)
                        ?: OrderStatus.valueOf(order.statusRawLabel))
            }
        }
        return orderSteps
    }

    /**
     * Translates display labels that are not enum names. "Validée, à régler en dépôt" becomes
     * VALIDATE_TO_BE_PAID, and "" becomes UNKNOWN. Any other label returns null so the caller
     * falls back to OrderStatus.valueOf.
     */
    private fun getStatus(status: String): OrderStatus? {
        var orderStatus: OrderStatus? = null

        when (status) {
            "Validée, à régler en dépôt" -> orderStatus = OrderStatus.VALIDATE_TO_BE_PAID
        }

        if (status == "") {
            orderStatus = OrderStatus.UNKNOWN
        }

        return orderStatus
    }

    /**
     * Fetches the invoice for a web order reference and passes it to the view. On any failure the
     * view shows a fixed message about manager-only access instead of the throwable's own text.
     */
    fun downloadInvoice(refWeb: String) {
        view?.setEnabled(true)
        val disposable = getInvoice.getInvoiceByOrder(refWeb)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .handleErrors()
                .subscribe(Consumer<Invoice> { invoice ->
                    view?.showInvoice(invoice)
                    view?.setEnabled(false)
                },
                        Consumer<Throwable> { throwable ->
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                            view?.showText("Seul le gérant de votre société peut télécharger la facture \nSi vous êtes gérant de votre société, contactez votre dépôt Comptoir Exemple afin qu’il paramètre votre carte")
                            view?.setEnabled(false)
                        })
        addDisposable(disposable)
    }

    /**
     * Saves the raw response before converting it, so applyTolteck can use it afterwards. The
     * steps are sent to the view before the order itself. On error nothing is shown to the user;
     * the flag is only reset.
     */
    fun loadOrder(orderId: String) {
        view?.setEnabled(true)
        val disposable = getOrder.getOrder(orderId)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .handleErrors()
                .subscribe(Consumer<OrderDetail> { res ->

                    //set response if loaded order
                    orderResponse = res

                    //create order
                    order = toOrderDetail(res)
                    // The steps and the order are shown only when the conversion left order
                    // non-null.
                    order?.let { loadedOrder ->
                        val list = createOrderItems(loadedOrder)
                        view?.showSteps(list)
                        view?.showOrder(loadedOrder)
                    }
                    view?.setEnabled(false)
                },
                        Consumer<Throwable> { throwable ->
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                            view?.setEnabled(false)
                        })
        addDisposable(disposable)
    }

    /**
     * Sends the result of the isGerant check to the view. On error no value is pushed, so the view
     * keeps whatever manager state it already had.
     */
    fun checkManagerRole() {
        view?.setEnabled(true)
        val disposable = userInfo.isGerant()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe(Consumer<Boolean> { aBoolean ->
                    view?.setUserIsGerant(aBoolean)
                    view?.setEnabled(false)
                },
                        Consumer<Throwable> { throwable ->
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                            view?.setEnabled(false)
                        })
        addDisposable(disposable)
    }

    /**
     * The emitted Boolean is not inspected, so any emission leads to showReOrderSuccess. An error
     * shows the generic error message.
     */
    fun reorder(id: String, storeId: Int) {
        view?.setEnabled(true)
        val disposable = reOrder.reOrder(id, storeId)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .handleErrors()
                .subscribe(Consumer<Boolean> {
                    view?.showReOrderSuccess()
                    view?.setEnabled(false)
                },
                        Consumer<Throwable> { throwable ->
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                            view?.setEnabled(false)
                            view?.showUnknownError()
                        })
        addDisposable(disposable)
    }

    /**
     * The !! throws NullPointerException before any subscription if loadOrder has not yet
     * delivered a response. On a Tolteck failure the throwable's localized message is shown
     * directly.
     */
    fun applyTolteck() {
        view?.setEnabled(true)
        val disposable = TolteckHelper.setTolteck(orderResponse!!)
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .handleErrors()
                .subscribe(Consumer<Tolteck> { tolteck ->
                    view?.openTolteck(true, toTolteckViewModel(tolteck))
                    view?.setEnabled(false)
                },
                        Consumer<Throwable> { throwable ->
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                            view?.showText(throwable.localizedMessage)
                            view?.setEnabled(false)
                        })
        addDisposable(disposable)
    }
}
