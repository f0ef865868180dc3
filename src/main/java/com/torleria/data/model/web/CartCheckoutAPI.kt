package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Cart checkout model for API
 */
data class CartCheckoutAPI(
    @SerializedName("order_uid") val uid: String,
    @SerializedName("token") val token: String,
    @SerializedName("delivery_date") val deliveryDate: String,
    @SerializedName("delivery_range") val deliveryTime: String,
    @SerializedName("deliveryMode") val deliveryMode: Int,
    @SerializedName("origin") val mode: Int = 3,
    @SerializedName("comment") val comment: String?,
    @SerializedName("delivery_address_id") val addressId: String?,
    @SerializedName("delivery_transport_id") val deliveryTransportId: Int?,
    @SerializedName("card_selected") val cardSelected: String?,
)
