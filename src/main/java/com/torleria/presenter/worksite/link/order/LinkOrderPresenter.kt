/*
 * Presents orders that can be linked to a worksite. loadOrders fetches orders on the io scheduler,
 * drops those already linked and attaches timeline steps to each. It hands the result to the view
 * on the ui scheduler and stores it in visibleOrders. applyFilters narrows visibleOrders locally
 * without a new request, so it relies on an earlier loadOrders. selectOrder and deselectOrder
 * maintain selectedOrderSet, which linkSelectedOrders sends to the repository as WorkSiteOrder
 * entries, and both requests are registered with addDisposable and report errors to Crashlytics.
 */
package com.torleria.presenter.worksite.link.order

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model.FulfillmentType
import app.model.OrderItem
import app.model.TaxMode
import app.model.WorkSiteOrder
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.DeliveryMode
import com.torleria.view.order.OrderStatus
import com.torleria.view.order.OrderTimeline
import com.torleria.view.order.StatusBreadCrumb
import com.torleria.viewmodel.order.OrderFilter
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import data.remote.ProductPagingService
import taldevia.toOrderItemWithStatuses
import java.util.Locale
import domain.DocumentSyncRepository

/**
 * This class handles orders for a worksite which the user can select to add to it.
 *
 * @see WorkSiteOrderLinkView
 */
class LinkOrderPresenter (
    private val worksiteId: Int,
    private val initialSelectedOrders: List<WorkSiteOrderViewModel>,
    private val schedulers: SchedulerProvider,
    private val getOrders: ProductPagingService,
    private val linkWorkSite: DocumentSyncRepository,
)
    : BasePresenter<WorkSiteOrderLinkView>() {

    /**
     * Orders the user has picked; as a set, selecting an equal item twice keeps one entry, with
     * equality defined by SelectableOrderItem.
     */
    private val selectedOrderSet = mutableSetOf<SelectableOrderItem>()

    /**
     * Last list handed to the view by loadOrders; filterOrders works only on this list, so it
     * stays empty until a load returns orders.
     */
    private var visibleOrders: List<SelectableOrderItem> = emptyList()

    /**
     * True when no entry of initialSelectedOrders shares this order's id; the check scans that
     * whole list for each order.
     */
    private fun isNotAlreadySelected(order: OrderItem) =
        initialSelectedOrders.none { it.id == order.id }

    private fun filterLinkable(list: List<OrderItem>) =
        list.filter {
            // isNotAlreadySelected runs first and && short-circuits, so the status of an already
            // linked order is never parsed.
            isNotAlreadySelected(it) && isNotCancelled(it)
        }

    /**
     * statusRawLabel must be the exact name of an OrderStatus constant, since valueOf throws
     * IllegalArgumentException otherwise.
     */
    private fun isNotCancelled(order: OrderItem) =
        OrderStatus.valueOf(order.statusRawLabel) != OrderStatus.STATUS_GENESIX_CANCELLED &&
        OrderStatus.valueOf(order.statusRawLabel) != OrderStatus.STATUS_CANCELLED &&
        OrderStatus.valueOf(order.statusRawLabel) != OrderStatus.CANCEL &&
        OrderStatus.valueOf(order.statusRawLabel) != OrderStatus.STATUS_SUBMITTED_CANCELLED


    /**
     * Chooses the timeline mode from the delivery code and the pool and Urbantz flags, then
     * returns the steps for the current status. Any unmatched case returns an empty list, for
     * example a delivery order that is Urbantz but not pool, or an unknown delivery code.
     */
    private fun getAvailableActions(order : OrderItem) : List<StatusBreadCrumb> {
        val timeline = OrderTimeline()

        var list: List<StatusBreadCrumb> = emptyList()

        when (order.deliveryMode) {
            FulfillmentType.DELIVERY.code -> {
                if (order.isUrbantz && order.isPool) {
                    list = timeline.getSteps(DeliveryMode.DELIVERY_POOL_URBANTZ, OrderStatus.valueOf(order.statusRawLabel))
                } else if (order.isPool && !order.isUrbantz) {
                    list = timeline.getSteps(DeliveryMode.DELIVERY_POOL_NO_URBANTZ, OrderStatus.valueOf(order.statusRawLabel))
                } else if (!order.isPool && !order.isUrbantz) {
                    list = timeline.getSteps(DeliveryMode.DELIVERY_NO_POOL, OrderStatus.valueOf(order.statusRawLabel))
                }
            }
            FulfillmentType.COLLECT.code -> {
                // Orders whose displayed label equals this literal take the pay-at-store timeline
                // before the id test below is reached.
                if (order.statusLabel == "Validée, à régler en dépôt") {
                    list = timeline.getSteps(DeliveryMode.PICKUP_PAY_AT_STORE, OrderStatus.valueOf(order.statusRawLabel))
                } else if (order.id.startsWith("L")){
                    list = timeline.getSteps(DeliveryMode.PICKUP_PAD, mapPaymentStatus(order.statusRawLabel) ?: OrderStatus.valueOf(order.statusRawLabel))
                } else {
                    list = timeline.getSteps(DeliveryMode.PICKUP_PAY_ONLINE, OrderStatus.valueOf(order.statusRawLabel))
                }
            }
        }

        return list
    }

    /**
     * Same id test as filterLinkable but without the cancelled check, so cancelled orders are
     * kept.
     */
    private fun filterNotLinked(list: List<OrderItem>) = list.filter {
        isNotAlreadySelected(it)
    }

    /**
     * Maps only the literal pay-at-store label to VALIDATE_TO_BE_PAID; every other label gives
     * null, so the caller falls back to valueOf.
     */
    private fun mapPaymentStatus(rawLabel: String): OrderStatus? {
        return if (rawLabel == "Validée, à régler en dépôt") {
            OrderStatus.VALIDATE_TO_BE_PAID
        } else {
            null
        }
    }
    /**
     * Filters visibleOrders without a new request and again drops ids found in
     * initialSelectedOrders. Because ?: binds looser than &&, a non-blank invoice number is the
     * only test applied. For example, "ab" keeps an order with id "L1AB2" whatever its amount,
     * date or store. With no invoice number, the run block checks each criterion in turn, and
     * return@run false rejects the order at the first failure.
     */
    private fun filterOrders(filter : OrderFilter): List<SelectableOrderItem> {
        return visibleOrders.filterNot { localOrderStub ->
            initialSelectedOrders.any { it.id == localOrderStub.orderInfo.id }
        }.filter { localOrderStub ->
            filter.invoiceNumber?.takeIf { it.isNotBlank() }?.let {
                val locale = Locale.getDefault()
                // Search is case-insensitive under the default locale, and the order's id must be
                // non-null here, because the !! throws otherwise.
                localOrderStub.orderInfo.id?.lowercase(locale)
                    ?.contains(
                        it.lowercase(locale),
                        ignoreCase = false
                    )!!
            } ?: true && kotlin.run {
                // Bounds are inclusive: a value equal to minAmount or maxAmount passes. HT
                // compares totalPrice, other modes compare priceVAT.
                if (filter.amountType == TaxMode.HT) {
                    // A bound left null skips its check, and a null price throws only when the
                    // matching bound is set.
                    filter.minAmount?.let { if (localOrderStub.orderInfo.totalPrice!! < it) return@run false }
                    filter.maxAmount?.let { if (localOrderStub.orderInfo.totalPrice!!  > it) return@run false }
                } else {
                    filter.minAmount?.let { if (localOrderStub.orderInfo.priceVAT!! < it) return@run false }
                    filter.maxAmount?.let { if (localOrderStub.orderInfo.priceVAT!!  > it) return@run false }
                }
                // before and after are strict, so a date equal to either bound passes; a null
                // creationDate throws when either bound is set.
                filter.fromDate?.let { if (localOrderStub.orderInfo.creationDate!!.before(it)) return@run false }
                filter.toDate?.let { if (localOrderStub.orderInfo.creationDate!!.after(it)) return@run false }
                    // Store names must match exactly, including case.
                    filter.storeName?.let { if (localOrderStub.orderInfo.storeName != it) return@run false }
                // The two flags decide which delivery codes pass; with neither flag set, every
                // order is rejected.
                if (filter.collect && filter.delivery ) {
                    if (((localOrderStub.orderInfo.deliveryMode != FulfillmentType.COLLECT.code) &&
                                (localOrderStub.orderInfo.deliveryMode != FulfillmentType.DELIVERY.code))) return@run false
                }
                else if (filter.collect) {
                    if (((localOrderStub.orderInfo.deliveryMode != FulfillmentType.COLLECT.code))) return@run false
                }
                else if (filter.delivery) {
                    if (((localOrderStub.orderInfo.deliveryMode != FulfillmentType.DELIVERY.code))) return@run false
                }
                else return@run false
                // Unless archived orders are requested, an order is dropped when its first
                // CANCELLED step is also the last step of its timeline. Orders with no status list
                // or no cancelled step stay.
                if (!filter.archivedIncluded) {
                    val localOrderStubStep = localOrderStub.orderInfo.statusList?.firstOrNull { it.state == StatusBreadCrumb.State.CANCELLED }

                    if (localOrderStub.orderInfo.statusList != null && localOrderStubStep != null) {
                        if (localOrderStubStep.isLast) {
                            return@run false
                        }
                    }
                }

                true
            }
        }
    }
    /**
     * Keeps only orders in one of the four cancelled statuses, since the isNotCancelled result is
     * negated.
     */
    private fun excludeCancelled(it: List<OrderItem>)= it.filter {

        isNotCancelled(it).not()
    }

    /**
     * Adds [order] to the selection if it is not selected yet and notifies the view.
     *
     * @param order is selected order to perform link action
     * @param position is position of selected order in the displayed list
     */
    fun selectOrder(order: SelectableOrderItem, position: Int) {
            // An order that is already selected is ignored, so the view is notified only when the
            // set changes.
            if (order !in selectedOrderSet) {
                selectedOrderSet.add(order)
                view?.showSelectedIndex(position)
            }
    }

    /**
     * Calls the repository to get a list of orders and renders them on its view.
     */
    fun loadOrders(currentFilters : OrderFilter) {
        // Set to true before the request and back to false on both the success and the error path.
        view?.setEnabled(true)
        addDisposable(
            getOrders
                .loadProducts(currentFilters.archivedIncluded)
                .map { it.filterIsInstance<OrderItem>() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { localOrders ->
                        view?.setEnabled(false)
                        // An empty response is reported as NO_ELEMENTS without changing
                        // visibleOrders, so later filtering still uses the previous list.
                        if (localOrders.isEmpty()) {
                            view?.setOrders(emptyList(), TaxMode.HT, WorkSiteOrderLinkResult.NO_ELEMENTS)
                        } else {
                            val linkableOrders = filterLinkable(localOrders)

                            // visibleOrders first holds the cancelled orders that are not yet
                            // linked. It is shown as is only when no order is linkable. When every
                            // order is already linked, both lists are empty and
                            // ALL_IS_ALREADY_LINKED is reported.
                            visibleOrders = localOrders
                                .let {
                                    excludeCancelled(it)
                                }
                                .let {
                                    filterNotLinked(it)
                                }

                                .map {
                                    SelectableOrderItem(orderInfo = toOrderItemWithStatuses(it,
                                        getAvailableActions(it)), false)
                                }
                            if (linkableOrders.isEmpty() && visibleOrders.isNotEmpty()) {
                                view?.setOrders(visibleOrders, TaxMode.HT, null)
                            } else if (linkableOrders.isEmpty() && visibleOrders.isEmpty()) {
                                //We have only the orders that are already linked
                                view?.setOrders(emptyList(), TaxMode.HT, WorkSiteOrderLinkResult.ALL_IS_ALREADY_LINKED)
                            } else {
                                // When some orders are linkable, they replace the cancelled list,
                                // each rebuilt with its timeline steps.
                                visibleOrders = linkableOrders.map {
                                    SelectableOrderItem(orderInfo = toOrderItemWithStatuses(it,
                                        getAvailableActions(it)), false)
                                }
                                view?.setOrders(visibleOrders, TaxMode.HT, null)
                            }
                        }
                    },
                    { FirebaseCrashlytics.getInstance().recordException(it) ; view?.setEnabled(false)}
                )
        )
    }

    /**
     * Links the selected orders to the worksite.
     */
    fun linkSelectedOrders() {
        view?.setEnabled(true)
        // Snapshot of the selection taken before the request; the set itself is not cleared after
        // linking.
        val nums = selectedOrderSet.toList()
        val id = worksiteId
        // Every selected order must have a non-null id, or this throws before the request is made.
        val nums_ = nums.map { WorkSiteOrder(it.orderInfo.id!!) }
        addDisposable(
            linkWorkSite.syncOrders(id, nums_)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        view?.setEnabled(false)
                        // On success the view gets one view model per linked id, taken from the
                        // same snapshot that was sent in the request.
                        view?.showOrders(nums.map  {WorkSiteOrderViewModel(id = it.orderInfo.id!!) })
                    },
                    { FirebaseCrashlytics.getInstance().recordException(it) ; view?.setEnabled(false)}
                )
        )
    }

    /**
     * Counterpart of selectOrder: removes the order and calls showOrderCount with its position
     * only if it was selected.
     */
    fun deselectOrder(order: SelectableOrderItem, position: Int) {
            if (order in selectedOrderSet) {
                selectedOrderSet.remove(order)
                view?.showOrderCount(position)
            }
    }

    fun applyFilters(filters: OrderFilter) {
        val orders = filterOrders(filters)
        // An empty result is reported as NO_RESULT; amounts are shown in the filter's tax mode
        // rather than the HT used by loadOrders.
        if(orders.isEmpty()) {
            view?.setOrders(emptyList(), filters.amountType, WorkSiteOrderLinkResult.NO_RESULT )
        } else {
            view?.setOrders(orders, filters.amountType, null)
        }
    }
}
