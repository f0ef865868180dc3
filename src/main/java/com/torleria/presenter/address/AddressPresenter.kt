package com.torleria.presenter.address

import android.content.Context
import app.address.view.AddressListView
import app.model.Address
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.R
import com.torleria.data.AddressLinkedToAWorkSite
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.address.list.AddressSortOrder
import com.torleria.view.extensions.mergeLists
import com.torleria.viewmodel.address.AddressFilterViewModel
import com.torleria.viewmodel.address.AddressViewModel
import io.reactivex.functions.Consumer
import java.util.Locale
import mapper.map
import usecase.GetAddressesUseCase

class AddressPresenter(
    private val context: Context,
    private val schedulers: SchedulerProvider,
    private val getAddresses : GetAddressesUseCase
) : BasePresenter<AddressListView>() {

    /**
     * Set only by a successful loadAddresses; calling applyFilters before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressList : List<AddressViewModel>
    private val locale = Locale.getDefault()
    /**
     * Last applied filters, applied again when loadAddresses refreshes the list.
     */
    private var filters = AddressFilterViewModel()

    //region public section
    fun loadAddress(addressID : String) {
        view?.setEnabled(true)
        val fn = getAddresses
        val observable = fn.getAddress(addressID)
        val observable2 = handleErrors(observable)
        val scheduler = schedulers.io()
        val observable3 = observable2.subscribeOn(scheduler)
        val scheduler2 = schedulers.ui()
        val single = observable3.observeOn(scheduler2)
        // After the single address loads, the full list is fetched again.
        val onSuccess = Consumer { success: Boolean ->
            loadAddresses()
            view?.setEnabled(false)
        }
        val onError = Consumer { error: Throwable ->
            FirebaseCrashlytics.getInstance().recordException(error)
            view?.setEnabled(false)

            // AddressLinkedToAWorkSite gets a fixed localized message; any other error shows its
            // own localizedMessage, or the general error message when it has none.
            if (error is AddressLinkedToAWorkSite) {
                view?.showText(context.getString(R.string.specific_error_message_addresses))
            } else {
                view?.showText(error.localizedMessage ?: context.getString(R.string.error_message))
            }
        }
        val disposable = single.subscribe(onSuccess, onError)
        addDisposable(disposable)
    }

    fun loadAddresses() {
        view?.setEnabled(true)
        val fn = getAddresses
        val observable = fn.getAll()
        val scheduler = schedulers.io()
        val observable2 = observable.subscribeOn(scheduler)
        val scheduler2 = schedulers.ui()
        val observable3 = observable2.observeOn(scheduler2)
        val onSuccess = Consumer { addresses: List<Address> ->
            view?.setEnabled(false)
            val list = addresses.map { map(it) }
            addressList = list

            // Filters applied earlier keep their result when the list is loaded again.
            if (filters != AddressFilterViewModel()) applyFilters(filters)
            else view?.showAddresses(sortAddresses(addressList, filters.sort))
        }

        val onError = Consumer { error: Throwable ->
            FirebaseCrashlytics.getInstance().recordException(error)
            view?.setEnabled(false)
        }
        val single = handleErrors(observable3)
        val disposable = single.subscribe(onSuccess, onError)
        addDisposable(disposable)
    }

    fun applyFilters(filtersToApply : AddressFilterViewModel) {
        filters = filtersToApply
        // Each non-blank filter field must appear as a case-insensitive substring, lowercased in
        // the default locale. Null or blank fields match everything. For example, name "rue" keeps
        // "Rue du Port".
        val filteredList = addressList.filter { address ->
            var isValid = true
            val name = filtersToApply.name
            // Check if filters are enabled
            if (name.isNullOrBlank().not()) {
                isValid = isValid && address.name.lowercase(locale).contains(name!!.lowercase(locale))
            }
            val addressName = filtersToApply.address
            if (addressName.isNullOrBlank().not()) {
                isValid = isValid && address.address.lowercase(locale).contains(addressName!!.lowercase(locale))
            }
            val city = filtersToApply.city
            if (city.isNullOrBlank().not()) {
                isValid = isValid && address.city.lowercase(locale).contains(city!!.lowercase(locale))
            }
            isValid
        }

        // Sort and display the filtered addresses
        when (filtersToApply.sort) {
            AddressSortOrder.MOST_RECENT_SORT -> {
                val sortedList = filteredList.sortedWith(NewestFirstDateComparator())
                view?.showAddressesWithMessage(sortedList, filtersToApply.name)
            }

            AddressSortOrder.MOST_OLDER_SORT -> {
                val sortedList = filteredList.sortedWith(OldestFirstDateComparator())
                view?.showAddressesWithMessage(sortedList, filtersToApply.name)
            }

            AddressSortOrder.ALPHABETIC_SORT -> {
                val sortedList = filteredList.sortedWith(NameAscendingComparator())
                view?.showAddressesWithMessage(sortedList, filtersToApply.name)
            }
        }
    }
    //endregion

    //region private section
    /**
     * Sort the address list following the current sort order
     *
     * @param addresses the address list to sort
     * @param currentSort the current sort
     * @return the sorted address list
     */
    private fun sortAddresses(
        addresses : List<AddressViewModel>,
        currentSort : AddressSortOrder
    ) : List<AddressViewModel> {
        // Separate the dated and undated addresses
        val datedAddresses = mutableListOf<AddressViewModel>()
        val undatedAddresses = mutableListOf<AddressViewModel>()
        // An address counts as dated if either date is set. The date comparators below look only
        // at createdAt, so an address with only lastUsedAt is compared as if it had no creation
        // date.
        addresses.forEach {
            if (it.createdAt != null) {
                datedAddresses.add(it)
            } else if (it.lastUsedAt != null) {
                datedAddresses.add(it)
            } else {
                undatedAddresses.add(it)
            }
        }

        // Sort the dated addresses following the current sort order
        val sortedAddresses = when (currentSort) {
            AddressSortOrder.MOST_RECENT_SORT -> {
                datedAddresses.sortedWith(NewestFirstComparator()).toMutableList()
            }

            AddressSortOrder.MOST_OLDER_SORT -> {
                datedAddresses.sortedWith(OldestFirstComparator()).toMutableList()
            }

            AddressSortOrder.ALPHABETIC_SORT -> {
                datedAddresses.sortedWith(NameSortComparator()).toMutableList()
            }
        }

        // Sort the undated addresses by linked count, highest first
        if (undatedAddresses.size > 1) {
            // The sort is stable, so addresses with the same linkedCount keep the order in which
            // they arrived.
            undatedAddresses.sortWith(LinkedFirstComparator())
        }

        // Return all addresses, even those without date
        return mergeLists(sortedAddresses, undatedAddresses)
    }
    //endregion

    // This comparator is used to display oldest items first on the list
    class OldestFirstComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            return compareValues(lhs.createdAt, rhs.createdAt)
        }
    }

    // This comparator is used to display latest items first on the list
    class NewestFirstComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            // The arguments are swapped to reverse the natural order, so later dates come first.
            return compareValues(rhs.createdAt, lhs.createdAt)
        }
    }

    // This comparator is used to display oldest used items first on the list
    class OldestFirstDateComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            return compareValues(lhs.lastUsedAt, rhs.lastUsedAt)
        }
    }

    // This comparator is used to display latest used items first on the list
    class NewestFirstDateComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            return compareValues(rhs.lastUsedAt, lhs.lastUsedAt)
        }
    }

    // This comparator is used to sort items by name on the list
    class NameSortComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            // Locale.ROOT keeps the ordering independent of the device language, unlike filter
            // matching, which uses the default locale.
            return compareValues(lhs.name.lowercase(Locale.ROOT), rhs.name.lowercase(Locale.ROOT))
        }
    }

    // This comparator is used to sort items by name on the list
    class NameAscendingComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            return compareValues(lhs.name.lowercase(Locale.ROOT), rhs.name.lowercase(Locale.ROOT))
        }
    }

    // This comparator is used to display the most linked items first on the list
    class LinkedFirstComparator : Comparator<AddressViewModel> {
        override fun compare(lhs: AddressViewModel, rhs: AddressViewModel) : Int {
            // The arguments are swapped, so higher counts come first: 5, 3, 0.
            return compareValues(rhs.linkedCount, lhs.linkedCount)
        }
    }
}
