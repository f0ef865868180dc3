/*
 * Gson wrapper reading the JSON "colors" array into ProductColorAPI entries.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class ProductColorsAPI(
    @SerializedName("colors")
    val productColorList: List<ProductColorAPI>
)
