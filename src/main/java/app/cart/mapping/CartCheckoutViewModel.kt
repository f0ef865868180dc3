/*
 * Holds checkout choices between the two mapping steps; when built by fromCheckoutInformation,
 * isVLDelivery is true only if isDelivery is true.
 */
package app.cart.mapping

import app.model.CartPaymentMethodEnum
import com.torleria.viewmodel.cart.SpecialOfferViewModel

data class CartCheckoutViewModel(
    val deliveryDate: String,
    val deliveryTime: String,
    val paymentMethod: CartPaymentMethodEnum,
    val isDelivery: Boolean,
    val isVLDelivery: Boolean,
    val comment: String?,
    val deliveryAddressId: String?,
    val specialOfferVM: SpecialOfferViewModel?,
    val deliveryTransportId: Int?,
    val cardSelected: String?
)
