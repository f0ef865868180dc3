/*
 * Gson model of one cart product update: the JSON quantity key fills quantityDifference, and the
 * product id, colour code and EAN may be null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class CartProductUpdateItemAPI(
    @SerializedName("product_uid") val productId: Int?,
    @SerializedName("quantity") val quantityDifference: Int,
    @SerializedName("code_color") val codeColor: String?,
    @SerializedName("ean") val ean: String?
)
