/*
 * Holds one store's address, coordinates, contact, opening hours and display colors, typed by a
 * ShippingStatus.
 */
package app.model

/**
 * Only id and name are var, and reassigning them changes equality and hashCode.
 */
data class Store(

    var id: Int,
    var name: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val imageUrl: String,

    val latitude: Double,
    val longitude: Double,

    val phoneNumber: String?,
    val type: ShippingStatus,

    val alternativeText: String?,
    val openingHours: String,
    val ctaBackgroundColor: String?,
    val ctaTextColor: String?,
    val markerColor: String?,

    val isPool: Boolean,
    val isUrbantz: Boolean
)
