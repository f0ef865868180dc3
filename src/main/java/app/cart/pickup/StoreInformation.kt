/*
 * Holds store details shaped for display, built by toStoreInformation. phoneNumber may be null.
 */
package app.cart.pickup

data class CartPickUpStoreInformationViewModel(
    val id: Int,
    val name: String,
    val address: String,
    val openingHours: String,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String?
)
