/*
 * Holds the checkout choices as an immutable data class, with date and time kept as plain strings.
 */
package app.model

data class CartCheckout(
    val deliveryDate: String,
    val deliveryTime: String,
    val paymentMethod: CartPaymentMethodEnum,
    val isDelivery: Boolean,
    val isVLDelivery: Boolean,
    val comment: String?,
    val addressId: String?,
    val deliveryTransportId: Int?,
    val cardSelected: String?
)
