/*
 * Carries one delivery transport option mapped by Gson; the deliveryMode key is camelCase while
 * keys such as delivery_code are snake_case, each matched exactly as written.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class DeliveryTransport(
    @SerializedName("id")
    val transportId: Int?,
    @SerializedName("label")
    val label: String,
    @SerializedName("warning_message")
    val warningMessage: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("deliveryMode")
    val deliveryMode: Int,
    @SerializedName("delivery_code")
    val deliveryCode: Int,
    @SerializedName("price")
    val price: Float,
    @SerializedName("status")
    val status: String
){
    /**
     * Shows transportId as id, its JSON key name.
     */
    override fun toString(): String {
        return "DeliveryTransportAPI(id=$transportId, label=$label, warningMessage=$warningMessage, description=$description, deliveryMode=$deliveryMode, deliveryCode=$deliveryCode, price=$price, status=$status)"
    }
}
