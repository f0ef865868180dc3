/*
 * Holds one record with nullable customer, store, delivery, payment and price fields and a
 * required creation Date; being a data class it gets field-based equality, hashing and copy, and
 * it extends SealedBase.
 */
package app.model

import java.util.Date

 /**
  * Only createdAt is non-null, so every instance needs a Date; both VAT totals are stored as
  * given, not computed from each other.
  */
 data class TaldeViaItem  (
    val id: String?,
    val genesixId: String?,
    val customerId: String?,
    val elements: Int?,
    val cardNumber: String?,
    val storeId: Int?,
    val statusCode: Int?,
    val paymentMethod: String?,
    val deliveryMode: Int?,
    val deliveryDate: String?,
    val deliveryRange: String?,
    val totalPriceExcludingVat: Double?,
    val totalPriceIncludingVat: Double?,
    val firstName: String?,
    val lastName: String?,
    val storeLabel: String?,
    val companyName: String?,
    val isOrder: Int?,
    val createdAtFormatted: String?,
    val createdAt: Date
) : SealedBase()
