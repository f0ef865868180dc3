package app.cart.billing

/**
 * Billing address as displayed: a name and the full address text.
 */
data class CartDeliveryAddressBillingViewModel(
    val name: String,
    val fullAdress: String
)
