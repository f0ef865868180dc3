package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** The login answer: the customer's unique id. */
data class LoginRequest(
    @SerializedName("customer_uid") val customerUidValue: String
)
