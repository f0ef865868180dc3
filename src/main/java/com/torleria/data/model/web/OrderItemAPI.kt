package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** One order of the order list. creation_date is in epoch seconds. */
data class OrderItemAPI(
    @SerializedName("uid") val uid: String,
    @SerializedName("store_id") val storeId: Int,
    @SerializedName("store_name") val storeName: String,
    @SerializedName("creation_date") val creationDate: Double,
    @SerializedName("total_price_excluding_vat") val totalPriceExcludingVat: Double,
    @SerializedName("total_price_including_vat") val totalPriceIncludingVat: Double,
    @SerializedName("status_raw_label") val statusRawLabel: String?,
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("status_label") val statusLabel: String?,
    @SerializedName("delivery_mode") val deliveryMode: Int,
    @SerializedName("currency_code") val currencyCode: String
)
