/*
 * Turns checkout information into a CartCheckoutViewModel by adding the chosen payment method and
 * optional card. toDeliveryModel then copies it into the CartCheckout model, leaving out the
 * special offer.
 */
package app.cart.mapping

import app.model.CartCheckout
import app.model.CartPaymentMethodEnum
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel

fun fromCheckoutInformation(
    cartCheckoutInformation: CartCheckoutInformationViewModel,
    paymentMethod: CartPaymentMethodEnum,
    cardSelected: String? = null
): CartCheckoutViewModel {
    // A deliveryMode of 1 marks delivery. isVLDelivery also needs a transport id: mode 1 with a
    // null id gives true and false, and any other mode gives false for both.
    val cartCheckout = CartCheckoutViewModel(
        cartCheckoutInformation.deliveryDate,
        cartCheckoutInformation.deliveryTime,
        paymentMethod,
        cartCheckoutInformation.deliveryMode == 1,
        (cartCheckoutInformation.deliveryMode == 1 && cartCheckoutInformation.deliveryTransportId != null),
        cartCheckoutInformation.comment,
        cartCheckoutInformation.deliveryAddressId,
        cartCheckoutInformation.specialOffer,
        cartCheckoutInformation.deliveryTransportId,
        cardSelected
    )
    return cartCheckout
}

/**
 * Positional copy in which specialOfferVM has no matching argument and is dropped.
 */
fun toDeliveryModel(cartCheckout: CartCheckoutViewModel): CartCheckout {
    return CartCheckout(
        cartCheckout.deliveryDate,
        cartCheckout.deliveryTime,
        cartCheckout.paymentMethod,
        cartCheckout.isDelivery,
        cartCheckout.isVLDelivery,
        cartCheckout.comment,
        cartCheckout.deliveryAddressId,
        cartCheckout.deliveryTransportId,
        cartCheckout.cardSelected
    )
}
