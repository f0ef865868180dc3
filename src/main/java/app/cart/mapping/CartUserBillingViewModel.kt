/*
 * Holds the company name and multi-line billing address shown for the cart user.
 */
package app.cart.mapping

data class CartUserBillingViewModel(
    val companyName: String,
    val fullAdress: String
) {
    override fun toString() =
        "CartUserBillingViewModel(companyName=$companyName, fullAdress=$fullAdress)"
}
