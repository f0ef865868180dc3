/*
 * Loads orders either as one list or as pages, converts each to an OrderItemViewModel with a
 * status timeline, and filters the list for the screen. loadOrders fetches through the subclass's
 * requestOrders, fills the shared orders list, builds status rows, then calls filterOrders, which
 * publishes the result through filteredOrders. getPagedOrders does the same conversion page by
 * page, using pages from the subclass's createPagingSource. Network host and timeout errors reach
 * the UI through error, and every load failure is recorded to Crashlytics.
 */
package com.torleria.presenter.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.model.TaldeViaItem
import app.model.FulfillmentType
import app.model.OrderItem
import app.model.SealedBase
import app.model.TaxMode

import com.torleria.presenter.SchedulerProvider
import com.torleria.view.order.DeliveryMode
import com.torleria.view.order.OrderStatus
import com.torleria.view.order.OrderTimeline
import com.torleria.view.order.StatusBreadCrumb
import com.torleria.viewmodel.order.OrderFilter

import taldevia.OrderItemViewModel
import taldevia.toOrder
import taldevia.toOrderItem

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

abstract class BaseOrdersViewModel(
    private val schedulers: SchedulerProvider
) : ViewModel() {

    // Use CompositeDisposable to manage RxJava disposables
    val disposables = CompositeDisposable()

    /**
     * Holds the last loaded list and is replaced in full on each successful load; filterOrders
     * reads it, so filtering shows whatever load finished last.
     */
    private var orders: List<OrderItemViewModel> = emptyList()

    // Keep LiveData for filtered orders and error
    private val _filteredOrders = MutableLiveData<Pair<List<OrderItemViewModel>, OrderFilter>>()
    /**
     * Pairs the list with the filter that produced it, so observers know which criteria the rows
     * match.
     */
    val filteredOrders: LiveData<Pair<List<OrderItemViewModel>, OrderFilter>> = _filteredOrders

    private val errorEvents = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorEvents

    abstract fun createPagingSource(withCancelled: Boolean): PagingSource<Int, SealedBase>

    abstract fun requestOrders(withCancelled: Boolean): Single<List<SealedBase>>


    /**
     * Chooses the step set by id prefix, which is case-sensitive: an id such as "L123" uses the
     * PICKUP_PAD steps, while "l123" or "A5" use PICKUP_PAY_ONLINE. Unlike buildDeliveryRows, it
     * passes item.status straight through without mapping it to OrderStatus.
     */
    private fun buildPickupRows(item: OrderItemViewModel?): List<StatusBreadCrumb> {
        val timeline = OrderTimeline()

        // Orders whose id starts with "L" follow the PICKUP_PAD steps
        val statusRows = if (item?.id?.startsWith("L") == true) {
            timeline.getPickupSteps(
                DeliveryMode.PICKUP_PAD,
                item.status!!
            )
        } else {
            timeline.getPickupSteps(
                DeliveryMode.PICKUP_PAY_ONLINE,
                item?.status!!
            )

        }
        return statusRows
    }

    /**
     * Picks the step set from deliveryMode and the pool flags. A delivery with isUrbantz true and
     * isPool false matches no branch and gets an empty list, as does any mode other than DELIVERY
     * or COLLECT. The raw label must equal an OrderStatus name exactly, including case.
     */
    private fun buildDeliveryRows(item: OrderItemViewModel): List<StatusBreadCrumb> {
        val timeline = OrderTimeline()

        // An unknown or missing raw status gives UNKNOWN's steps.
        val status = item.statusRawLabel?.let { raw -> OrderStatus.values().firstOrNull { it.name == raw } } ?: OrderStatus.UNKNOWN
        // Determine delivery type
        var statusRows: List<StatusBreadCrumb> = emptyList()
        when (item.deliveryMode) {
            FulfillmentType.DELIVERY.code -> {
                if (item.isUrbantz && item.isPool) {
                    statusRows = timeline.getSteps(
                        DeliveryMode.DELIVERY_POOL_URBANTZ,
                        status)
                } else if (item.isPool && !item.isUrbantz) {
                    statusRows = timeline.getSteps(
                        DeliveryMode.DELIVERY_POOL_NO_URBANTZ,
                        status)
                } else if (!item.isPool && !item.isUrbantz) {
                    statusRows = timeline.getSteps(
                        DeliveryMode.DELIVERY_NO_POOL,
                        status)
                }
            }
            FulfillmentType.COLLECT.code -> {
                // Exact string comparison, so any other wording of this label falls through to the
                // pay-online steps.
                if (item.statusLabel == "Validée, à régler en dépôt") {
                    statusRows = timeline.getSteps(
                        DeliveryMode.PICKUP_PAY_AT_STORE,
                        status
                    )
                } else {
                    statusRows = timeline.getSteps(
                        DeliveryMode.PICKUP_PAY_ONLINE,
                        status
                    )
                }
            }
        }
        return statusRows
    }

    /**
     * Loads the orders, builds their status rows and updates the filtered orders LiveData.
     */
    fun loadOrders(filters: OrderFilter) {
        // archivedIncluded is passed as the subclass's withCancelled flag, so the same filter
        // value controls both fetching and matchesCancellation.
        val ordersSingle = requestOrders(filters.archivedIncluded)
        val disposable = ordersSingle
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .let { withTimeoutHandling(it) }
            .subscribe(
                {
                    // all() is true for an empty list, so an empty result takes this branch and
                    // produces an empty orders list.
                    val isDistant = it.all { order ->
                        order is TaldeViaItem
                    }
                    if (isDistant) {
                        orders = it.map { order ->
                            toOrder(order as TaldeViaItem)
                        }
                        orders.forEach { viewModel ->
                            viewModel.statusList = buildPickupRows(viewModel)
                        }
                    } else {
                        // Any list that is not entirely TaldeViaItem is cast element by element to
                        // OrderItem.
                        orders = it.map { order ->
                            toOrderItem(order as OrderItem)
                        }
                        orders.forEach { viewModel ->
                            viewModel.statusList = buildDeliveryRows(viewModel)
                        }
                    }
                    // Status rows must be set before filtering, because matchesCancellation reads
                    // statusList.
                    filterOrders(filters)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            )
        // Subscriptions are not cancelled when loadOrders is called again, so two calls in a row
        // can both complete, and the later completion overwrites orders.
        disposables.add(disposable)
    }


    /**
     * Each call builds a new Pager, and pagingSourceFactory asks the subclass for a fresh
     * PagingSource whenever the old one is invalidated. cachedIn keeps loaded pages for the life
     * of viewModelScope, so several collectors share the same stream.
     */
    open fun getPagedOrders(withCancelled: Boolean): Flowable<PagingData<OrderItemViewModel>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { createPagingSource(withCancelled) }
        ).flowable.map { pagingData ->
            pagingData.map { item ->
                when (item) {
                    is TaldeViaItem -> {
                        val result =  toOrder(item)
                        result.statusList = buildPickupRows(result)
                        result
                    }
                    else -> {
                        val result =  toOrderItem(item as OrderItem)
                        result.statusList = buildDeliveryRows(result)
                        result
                    }
                }
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * Filters the orders based on the provided [OrderFilter] and updates the filteredOrders LiveData.
     */
    private fun filterOrders(filter: OrderFilter) {
        // An order is kept only if all six checks pass, so each filter field narrows the result
        // independently.
        val filtered = orders.filter { order ->
            // Every check runs before the results are combined
            val searchMatch = matchesSearch(order, filter)
            val priceMatch = matchesPrice(order, filter)
            val dateMatch = matchesDate(order, filter)
            val statusMatch = matchesStatus(order, filter)
            val typeMatch = matchesType(order, filter)
            val cancellationMatch = matchesCancellation(order, filter)
            searchMatch &&
                    priceMatch &&
                    dateMatch &&
                    statusMatch &&
                    typeMatch &&
                    cancellationMatch
        }
        _filteredOrders.setValue(Pair(filtered, filter)) // Emit a Pair directly
    }

    /**
     * Does a case-insensitive substring match on the id: searching "ab" matches id "XAB12". An
     * order with a null id never matches a non-blank search.
     */
    private fun matchesSearch(order: OrderItemViewModel, filter: OrderFilter): Boolean {
        val searchText = filter.invoiceNumber
        if (searchText.isNullOrBlank()) return true
        val locale = Locale.getDefault()
        return order.id?.lowercase(locale)?.contains(searchText.lowercase(locale)) ?: false
    }

    /**
     * HT compares totalPrice and any other tax mode compares priceVAT. Both bounds are inclusive:
     * with a minimum of 10 and a maximum of 50, a price of 50 passes and a price of 50.01 does
     * not.
     */
    private fun matchesPrice(order: OrderItemViewModel, filter: OrderFilter): Boolean {
        val price =
            if (filter.amountType == TaxMode.HT) order.totalPrice else order.priceVAT
        val minPrice = filter.minAmount
        val maxPrice = filter.maxAmount
        val minCheck = minPrice == null || price!! >= minPrice
        val maxCheck = maxPrice == null || price!! <= maxPrice
        return minCheck && maxCheck
    }

    /**
     * Both ends are inclusive, because an order dated exactly on fromDate or toDate is neither
     * before nor after it.
     */
    private fun matchesDate(order: OrderItemViewModel, filter: OrderFilter): Boolean {
        val orderDate = order.creationDate
        val startDate = filter.fromDate
        val endDate = filter.toDate
        val afterStart = startDate == null || !orderDate!!.before(startDate)
        val beforeEnd = endDate == null || !orderDate!!.after(endDate)
        return afterStart && beforeEnd
    }

    /**
     * Despite its name, it compares only the store name. A null filter store accepts every order.
     */
    private fun matchesStatus(order: OrderItemViewModel, filter: OrderFilter): Boolean {
        return filter.storeName == null || order.storeName == filter.storeName
    }

    /**
     * Keeps only the checked fulfillment types. With collect and delivery both true, either code
     * matches. With both false, every order is rejected, so the list is empty.
     */
    private fun matchesType(order: OrderItemViewModel, filter: OrderFilter): Boolean {
        val statusList = filter.collect
        val deliveryList = filter.delivery

        val isInStatusList = statusList &&  (order.deliveryMode == FulfillmentType.COLLECT.code)
        val isInDeliveryList = deliveryList && (order.deliveryMode == FulfillmentType.DELIVERY.code)

        return if (statusList && deliveryList) {
            isInStatusList || isInDeliveryList
        } else if (statusList) {
            isInStatusList
        } else if (deliveryList) {
            isInDeliveryList
        } else {
            false
        }
    }

    /**
     * Hides an order when any of its breadcrumb steps is CANCELLED, unless archived orders are
     * included. An order with a null statusList is always kept.
     */
    private fun matchesCancellation(order: OrderItemViewModel, filter: OrderFilter): Boolean {
        val showCancelled = filter.archivedIncluded
        return if (showCancelled) true else {
            val statusCheck = order.statusList?.any { status ->
                status.state == StatusBreadCrumb.State.CANCELLED
            }
            statusCheck != true
        }
    }

    // Wraps a Single so that unknown hosts and timeouts are reported through [error]
    fun <T> withTimeoutHandling(task: Single<T>): Single<T> {
        // doOnError only observes the error, so it still reaches the subscriber and Crashlytics.
        // postValue allows this to run off the main thread. Other error types are not posted to
        // error.
        return task.doOnError { error: Throwable ->
            if (error is UnknownHostException || error is SocketTimeoutException) {
                // Emit a specific error to be handled in the UI
                errorEvents.postValue(error)
            }
        }
    }

}
