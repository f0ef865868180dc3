package com.torleria.viewmodel.cart

import android.os.Parcelable
import com.torleria.view.cart.pickup.viewmodel.DateHourSelected
import kotlinx.parcelize.Parcelize

/**
 * The choices that lead to the cart's summary: the order type (0 pickup, 1 delivery), the contact
 * and the delivery address, the slot, the comment and the transport; for a pickup in another store,
 * that store.
 */
@Parcelize
data class CartSummaryInformationViewModel(
    val orderType: Int,
    val name: String?,
    val deliveryAddress: String?,
    val deliveryAddressId: String?,
    val timeSlot: DateHourSelected,
    val comment: String?,
    val postcode: String?,
    val zone: String?,
    val region: String?,
    val deliveryTransportId: Int?,
    val storeId: String? = null,
    val cartId: String? = null,
    val userId: String? = null,
    val step: Int = 0
) : Parcelable
