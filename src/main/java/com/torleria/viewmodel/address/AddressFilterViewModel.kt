package com.torleria.viewmodel.address

import android.os.Parcelable
import com.torleria.view.address.list.AddressSortOrder
import kotlinx.parcelize.Parcelize

/** The address list's filters: blank texts match everything. */
@Parcelize
data class AddressFilterViewModel(
    var name: String? = null,
    var address: String? = null,
    var city: String? = null,
    var sort: AddressSortOrder = AddressSortOrder.MOST_RECENT_SORT
) : Parcelable
