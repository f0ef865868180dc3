/*
 * Holds a numbered estimate with its store, issue and expiry dates, and total price.
 */
package app.model

import java.util.Date

data class EstimateItem(
    val id: Int,
    val number: Int,
    val date: Date,
    val storeName: String,
    val expirationDate: Date,
    val totalPrice: Double,
)
