/*
 * Gson model of a payment mode, made of a numeric id and a name.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class PayModeAPI(
    @SerializedName("payment_mode_id")
    var id: Int,
    @SerializedName("name")
    var name: String
)
