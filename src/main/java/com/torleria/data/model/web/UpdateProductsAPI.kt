/*
 * Gson reads the JSON "updates" array into products.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class UpdateProductsAPI(
    @SerializedName("updates") val products: List<UpdateProductItem>
)
