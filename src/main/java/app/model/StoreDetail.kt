package app.model

/**
 * Données détaillées d’un magasin.
 */
data class StoreDetail(
    val id: Int,
    val name: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val openingHours: String,
    val hoursMessage: String?,
    val imageUrl: List<String>,
    var contacts: List<Contact>,
    val services: List<FieldService>,
    val latitude: Double,
    val longitude: Double,
    val description: String,
    val isMtq: Boolean
)
