/*
 * Describes one component of a bundle as Gson reads it from JSON, with productId taken from the
 * product_uid key.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BundleComponent(
    @SerializedName("product_uid")
    val productId: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("bundle_quantity")
    val bundleQuantity: Int,
    @SerializedName("weight")
    val weight: Float
){
    /**
     * Lists all five properties by their Kotlin names under the label BundleComponentAPI.
     */
    override fun toString(): String {
        return "BundleComponentAPI(productId=$productId, label=$label, quantity=$quantity, bundleQuantity=$bundleQuantity, weight=$weight)"
    }
}
