/*
 * Represents one product line that Gson maps under snake_case keys such as product_uid and
 * is_aside, where codeColor may be null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class UpdateProductItem(
    @SerializedName("product_uid")
    val productId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("code_color")
    val codeColor: String?,
    @SerializedName("is_aside")
    val isAside: Boolean
){
    override fun toString(): String {
        return "UpdateProductItemAPI(productId=$productId, quantity=$quantity, codeColor=$codeColor, isAside=$isAside)"
    }
}
