/*
 * Keeps the set of orders the user has picked for one work site and reports each pick or unpick
 * through LiveData as a (position, selected) pair. On request it sends the picked order ids to the
 * repository's syncOrders. The sync runs on the io scheduler and its result is handled on the ui
 * scheduler, where the linked orders list is published and loading is set to false. Errors go to
 * Crashlytics. Order listing is supplied to the base class by delegating requestOrders to the
 * paging service's loadProducts.
 */
package com.torleria.presenter.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.link.order.SelectableOrderItem
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import taldevia.OrderItemViewModel
import io.reactivex.Single
import app.model.WorkSiteOrder
import app.model.SealedBase
import data.remote.ProductPagingService
import domain.DocumentSyncRepository

class LinkOrderViewModel(
    private val workSiteId: Int,
    private val initialSelectedOrders: List<WorkSiteOrderViewModel>,
    private val schedulers: SchedulerProvider,
    private val getOrders: ProductPagingService,
    private val linkWorkSite: DocumentSyncRepository,
) : BaseOrdersViewModel(schedulers) {

    private val _orders = MutableLiveData<List<WorkSiteOrderViewModel>>()
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Membership in this set decides whether select and deselect emit anything, so the item's
     * equals and hashCode define what counts as the same order.
     */
    private val selectedOrders = mutableSetOf<SelectableOrderItem>()
    /**
     * Each value is (adapter position, now selected); for example, picking the item at position 3
     * emits 3 to true.
     */
    private val _selectionChanges = MutableLiveData<Pair<Int, Boolean>>()

    val orders: LiveData<List<WorkSiteOrderViewModel>> get() = _orders
    val selectionChanges: LiveData<Pair<Int, Boolean>> get() = _selectionChanges
    val loading: LiveData<Boolean> get() = _loading

    override fun requestOrders(withCancelled: Boolean): Single<List<SealedBase>> {
        return getOrders.loadProducts(withCancelled)
    }

    override fun createPagingSource(withCancelled: Boolean): PagingSource<Int, SealedBase> {
        throw NotImplementedError()
    }

    private fun isNotInitiallySelected(orderItemViewModel: OrderItemViewModel): Boolean {
        return initialSelectedOrders.none { it.id == orderItemViewModel.id }
    }

    /**
     * This only emits when the set actually changes, so selecting an already selected order twice
     * produces one emission.
     */
    fun selectOrder(order: SelectableOrderItem, position: Int) {
        if (!selectedOrders.contains(order)) {
            selectedOrders.add(order)
            _selectionChanges.value = position to true
        }
    }

    fun deselectOrder(order: SelectableOrderItem, position: Int) {
        if (selectedOrders.contains(order)) {
            selectedOrders.remove(order)
            _selectionChanges.value = position to false
        }
    }

    fun linkSelectedOrders() {
        // The snapshot is taken before subscribing, so the list published on success matches the
        // ids that were sent even if the selection changes meanwhile.
        val selectedOrderList = selectedOrders.toList()
        disposables.add(
            linkWorkSite.syncOrders(workSiteId, selectedOrderList.map {
                // The map runs eagerly before syncOrders is called, so a null id throws
                // NullPointerException from linkSelectedOrders itself instead of reaching the
                // error callback.
                WorkSiteOrder(
                    it.orderInfo.id!!
                )
            })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    _loading.value = false
                    // On success the orders list is rebuilt from the local snapshot, not from
                    // anything returned by the sync.
                    _orders.value = selectedOrderList.map { selectedOrder ->
                        WorkSiteOrderViewModel(selectedOrder.orderInfo.id!!)
                    }
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // On failure only loading changes, and orders keeps its previous value.
                    _loading.value = false
                })
        )
    }
}
