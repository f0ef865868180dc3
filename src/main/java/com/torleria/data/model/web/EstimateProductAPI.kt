/*
 * Holds one estimate line item as Gson reads it.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names: productUid fills the Int id, priceExcludingVAT fills
 * unitPrice, and the nested units object fills unit.
 */
data class EstimateProductAPI(
    @SerializedName("productUid")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("priceExcludingVAT")
    val unitPrice: Double,
    @SerializedName("productEligibility")
    val productEligibility: String,
    @SerializedName("units")
    val unit: EstimateProductUnitAPI
)
