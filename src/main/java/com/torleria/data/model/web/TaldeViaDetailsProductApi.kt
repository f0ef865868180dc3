/*
 * Gson model for one product row of the payment details. Every field is nullable, so a missing
 * JSON key arrives as null and toPaymentDetailsProduct passes it on.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class TaldeViaDetailsProductAPI(
    @SerializedName("product_uid")
    val productId: Int?,
    @SerializedName("total_price_excluding_v_a_t")
    val totalPriceExcludingVAT: Double?,
    @SerializedName("unit_price")
    val unitPrice: Double?,
    @SerializedName("total_v_a_t")
    val totalVAT: Double?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("quantity")
    val quantity: Int?
)
