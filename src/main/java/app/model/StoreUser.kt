/*
 * Holds one store's address, coordinates, contact, opening state and service count, and builds its
 * two-line address.
 */
package app.model

data class StoreUser(
    val id: Int,
    val name: String,
    val city: String,
    val address: String,
    val zipCode: String,
    val imageUrl: String,
    val openingHours: String,
    val latitude: Double,
    val longitude: Double,
    val storePhone: String?,
    val servicesCount: Int,
    val isOpen: Boolean,
    val changingHour: String,
    val isMtq: Boolean,
) {
    /**
     * Alias for id, read on each access, so storeId and id always match.
     */
    val storeId: Int get() = id

    /**
     * Puts the street on the first line, then the zip code and city on the second.
     */
    fun getFullAddress() : String{
        return "$address\n$zipCode $city"
    }
}
