/*
 * Describes a pickup store: identity, address, coordinates, optional phone and availability state.
 */
package app.model

data class StorePickup(
    var id: Int,
    var name: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val imageUrl: String,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String?,
    val stateAvailability: Int
)
