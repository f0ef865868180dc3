package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The data of the login answer: the logged-in customer's uid.
 */
data class LoginRequest(
    @SerializedName("customer_uid")
    val customerUidValue: Int
)
