package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Reduced form of a product that only gives access to its sale unit,
 * used to display the estimate product
 */
data class EstimateProductUnitAPI(
    @SerializedName("sales_unit")
    val saleUnit: String
)
