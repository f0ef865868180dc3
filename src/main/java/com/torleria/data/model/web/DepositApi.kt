/*
 * Models a deposit entry that Gson fills from snake_case JSON keys such as product_uid. The
 * quantity is an integer count, while weight and price are floating-point values.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class DepositApi(
    @SerializedName("product_uid") val productId: Int,
    @SerializedName("label") val label: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("weight") val weight: Float,
    @SerializedName("price") val price: Float
) {
    override fun toString(): String =
        "DepositAPI(" +
                "productId=$productId, " +
                "label=$label, " +
                "quantity=$quantity, " +
                "weight=$weight, " +
                "price=$price" +
                ")"
}
