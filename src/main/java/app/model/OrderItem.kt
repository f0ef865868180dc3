/*
 * Describes one order as an immutable record that can be used wherever a SealedBase is expected.
 */
package app.model

import java.util.Date

/**
 * isPool and isUrbantz default to false, so callers may omit them.
 */
data class OrderItem(
    val id: String,
    val storeId: Int,
    val storeName: String,
    val creationDate: Date,
    val totalPrice: Double,
    val priceVAT: Double,
    val statusRawLabel: String,
    val statusCode: Int,
    val statusLabel: String?,
    val deliveryMode: Int,
    val currencyCode: String,
    val isPool: Boolean = false,
    val isUrbantz: Boolean = false
) : SealedBase()
