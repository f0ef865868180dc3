/*
 * Describes one delivery transport option with price, codes and availability status.
 */
package app.model

data class DeliveryTransport(
    val id: Int,
    val label: String,
    val warningMessage: String?,
    val description: String?,
    val deliveryMode: Int,
    val price: Float,
    val deliveryCode: Int,
    val availability: Availability
)
