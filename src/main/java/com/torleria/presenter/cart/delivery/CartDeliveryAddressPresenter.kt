/*
 * Shows a cart's saved delivery addresses and checks whether the cart can be delivered to the
 * chosen one. loadAddresses fetches the addresses, stores them in addressList and shows them
 * through sortAddressList in the order set by filters. selectAddress, clearSelection and
 * applyFilters all read that list, so they need a successful load first. isCartAvailable fetches
 * the cart for the address zip code and turns the result into a view call.
 */
package com.torleria.presenter.cart.delivery

import app.cart.view.AddressListView
import app.model.Cart
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.TooFarForDeliveryException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.logSubscribe
import com.torleria.view.address.list.AddressSortOrder
import com.torleria.view.extensions.mergeLists
import com.torleria.viewmodel.address.AddressFilterViewModel
import com.torleria.viewmodel.address.AddressViewModel
import item.AddressListItem
import mapper.map
import java.util.Locale
import kotlinx.coroutines.launch
import usecase.GetAddressesUseCase
import repository.GetCartUseCase

class CartDeliveryAddressPresenter(
    private val schedulers : SchedulerProvider,
    private val getCartDelivery : GetCartUseCase,
    private val getAddresses : GetAddressesUseCase) : BasePresenter<AddressListView>() {

    /**
     * Replaced by applyFilters; its sort is also what loadAddresses and selectAddress pass to
     * sortAddressList.
     */
    private var filters = AddressFilterViewModel()

    /**
     * Set only when loadAddresses succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException. It is stored newest lastUsedAt first, whatever sort is
     * shown.
     */
    private lateinit var addressList : List<AddressListItem>

    private val locale = Locale.getDefault()

    private fun sortAddressList(list : List<AddressListItem>, sortOrder: AddressSortOrder): List<AddressListItem> {
        val newAddresses = arrayListOf<AddressListItem>()
        val vipAddressList = arrayListOf<AddressListItem>()

        // Addresses without longitude and rank are kept apart and appended after the sorted ones
        list.forEach {
            // Only items with both dates null are set apart; an item with createdAt but no
            // lastUsedAt stays in the sorted group.
            if (it.address.createdAt == null && it.address.lastUsedAt == null) {
                vipAddressList.add(it)
            } else {
                newAddresses.add(it)
            }
        }

        val sortedList: List<AddressListItem> = when (sortOrder) {
            // A null lastUsedAt ranks below any date, so A=5, B=null, C=9 gives C, A, B here and
            // B, A, C under MOST_OLDER_SORT.
            AddressSortOrder.MOST_RECENT_SORT -> newAddresses.sortedByDescending { address -> address.address.lastUsedAt }.toMutableList()
            AddressSortOrder.MOST_OLDER_SORT -> newAddresses.sortedBy { address -> address.address.lastUsedAt; }.toMutableList()
            AddressSortOrder.ALPHABETIC_SORT -> newAddresses.sortedBy { address -> address.address.name.lowercase() }.toMutableList()
        }

        if (vipAddressList.size > 1) {
            // Undated items are ordered by name descending, so "alpha" and "Zeta" come out as
            // Zeta, alpha.
            vipAddressList.sortByDescending { address -> address.address.name.lowercase() }
        }
        return mergeLists(sortedList, vipAddressList)
    }

    /**
     * A cart with isAvailableVL passes whatever its products. Otherwise
     * unavailableDeliveryProductsCount must be 0 and every product must be available, deliverable
     * and stocked, so quantity 3 with deliveryStock 2 fails. An empty productList passes all, so
     * isCartAvailable also checks isNotEmpty.
     */
    private fun isCartDeliverable(cart: Cart): Boolean {
        val noUnavailableProducts = cart.unavailableDeliveryProductsCount == 0
        val allProductsAvailable = cart.productList.all {
            it.isAvailable
            && it.isDeliverable
            && it.deliveryStock >= it.quantity
        }

        return cart.isAvailableVL || (noUnavailableProducts && allProductsAvailable)
    }

    private fun clearSelection() {
        addressList.forEach { address -> address.isChecked = false }
        view?.showAddresses(addressList)
    }

    fun loadMoreAddresses() {
        view?.showPosition(20)
    }

    fun loadAddresses() {
        view?.setEnabled(true)

        addDisposable(
            getAddresses.getAll()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .logSubscribe({
                    // Each address is mapped and wrapped unchecked, and this recency order is what
                    // gets stored. The view gets the list re-sorted by filters.sort.
                    this.addressList = it.asSequence().map { AddressListItem(address = map(it), isChecked = false) }.toList().sortedByDescending { it.address.lastUsedAt }
                    view?.showAddresses(sortAddressList(addressList, filters.sort))
                    view?.setEnabled(false)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
        )
    }

    fun isCartAvailable(address : AddressViewModel) {
        view?.setEnabled(true)

        addDisposable(
            getCartDelivery.getCartByZipCode(address.zipCode, null)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .logSubscribe({ cart ->
                    if (isCartDeliverable(cart) && cart.productList.isNotEmpty()) {
                        // launch returns at once, so setEnabled(false) below may run before this
                        // block finishes.
                        scope.launch {
                            when {
                                // Carts without isAvailableVL are selected directly. Only VL carts
                                // consult onlyPLisAvailable, where false leads to
                                // showAddressCreated.
                                !cart.isAvailableVL -> view?.showAddressSelected(address)
                                // A failed availability check counts as available
                                getCartDelivery.onlyPLisAvailable(address.zipCode).getOrDefault(true) -> view?.showAddressSelected(address)
                                else -> view?.showAddressCreated(address)
                            }
                        }
                    } else {
                        view?.showAddressRemoved(address)
                    }
                    view?.setEnabled(false)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    when (it) {
                        is TooFarForDeliveryException -> {
                            // Too-far errors reset the screen and uncheck every address; any other
                            // error shows its message.
                            view?.showRefresh()
                            clearSelection()
                        }
                        else -> view?.showText(it.localizedMessage.toString())
                    }
                    view?.setEnabled(false)
                })
        )
    }

    fun selectAddress(address: AddressViewModel?, position: Int) {
        val currentAddress = addressList.find { address -> address.isChecked }
        when {
            currentAddress == null -> {
                // Matches by equality with the given model; a null or unmatched address leaves
                // nothing checked while the view still gets the position.
                addressList.find { addressList -> addressList.address == address }?.isChecked = true
                view?.showSelection(position, null)
            }
            else -> {
                // The index follows the displayed sort order, not the rank-ordered master list.
                val currentPosition = sortAddressList(addressList, filters.sort).indexOf(currentAddress)
                // This branch only clears the previous mark and hands the view both positions; the
                // tapped address is not checked here.
                currentAddress.isChecked = false
                view?.showSelection(position, currentPosition)
            }
        }
    }

    /**
     * Name, city and address are each a case-insensitive substring test, and all three must hold;
     * a null or blank field matches everything, e.g. name "ma" keeps "Home Maison".
     */
    fun applyFilters(filtersToApply: AddressFilterViewModel) {
        this.filters = filtersToApply
        val filteredAddresses = arrayListOf<AddressListItem>()

        addressList.forEach { showroom ->
            val matchesName = filtersToApply.name.isNullOrBlank() || showroom.address.name.lowercase(locale).contains(filtersToApply.name!!.lowercase(locale))
            val matchesFirstName = filtersToApply.city.isNullOrBlank() || showroom.address.city.lowercase(locale).contains(filtersToApply.city!!.lowercase(locale))
            val matchesAddress = filtersToApply.address.isNullOrBlank() || showroom.address.address.lowercase(locale).contains(filtersToApply.address!!.lowercase(locale))

            if (matchesName && matchesFirstName && matchesAddress) {
                filteredAddresses.add(showroom)
            }
        }
        // Sorts the matches directly rather than through sortAddressList, so undated items are not
        // set apart.
        when(filtersToApply.sort) {
            AddressSortOrder.MOST_RECENT_SORT -> view?.showSavedAddresses(filteredAddresses.sortedByDescending { address -> address.address.lastUsedAt })
            AddressSortOrder.MOST_OLDER_SORT -> view?.showSavedAddresses(filteredAddresses.sortedBy { address -> address.address.lastUsedAt })
            AddressSortOrder.ALPHABETIC_SORT -> view?.showSavedAddresses(filteredAddresses.sortedBy { address -> address.address.name.lowercase() })
        }
    }
}
