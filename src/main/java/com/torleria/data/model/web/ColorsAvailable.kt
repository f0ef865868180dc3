/*
 * Gson wrapper whose JSON key "product" holds the product's colour data.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class ColorsAvailable(
    @SerializedName("product")
    val products: ProductColorsAPI,
)
