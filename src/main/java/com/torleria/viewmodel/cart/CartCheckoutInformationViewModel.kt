package com.torleria.viewmodel.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the checkout carries from the summary to the payment: the cart's totals, the delivery mode
 * (0 pickup, 1 delivery), its slot, address and transport, the comment and the special offer.
 */
@Parcelize
data class CartCheckoutInformationViewModel(
    val orderId: String,
    val cartId: String?,
    val totalPrice: Float,
    val totalVAT: Float,
    val deliveryVAT: Float,
    val deliveryPrice: Float,
    val itemCount: Int,
    val deliveryMode: Int,
    val deliveryTransportId: Int?,
    val deliveryAddressId: String?,
    val deliveryDate: String,
    val deliveryTime: String,
    val comment: String?,
    val specialOffer: SpecialOfferViewModel?,
    val subtotal: Float,
    val storeId: String?
) : Parcelable {
    /** The mode's id in DeliveryMode: pickup, or delivery by VL when it has a transport, else by PL. */
    val deliveryModeId: Int
        get() = if (deliveryMode != 1) 1 else if (deliveryTransportId != null) 3 else 2
}
