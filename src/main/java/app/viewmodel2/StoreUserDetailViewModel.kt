/*
 * Immutable data holder for one store's detail screen fields, including coordinates, open state
 * and hours.
 */
package app.viewmodel2

data class StoreUserDetailViewModel(
    val storeId: Int,
    val name: String,
    val fullAddress: String,
    val imageUrl: String,
    val openingHours: String,
    val phoneNumber: String,
    val latitude: Double,
    val longitude: Double,
    val isOpen: Boolean,
    val changingHour:String
) {
}
