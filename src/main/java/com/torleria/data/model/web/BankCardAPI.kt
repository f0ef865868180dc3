/*
 * Gson-built form of a bank card from web JSON, with the card number kept as separate beginning
 * and end strings beside its expiry, token and expired flag.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BankCardAPI(
    @SerializedName("begin")
    val bankCardNumberBegin: String,
    @SerializedName("end")
    val bankCardNumberEnd: String,
    @SerializedName("expiration")
    val expirationDate: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("refabonne")
    val refabonne: String,
    @SerializedName("type")
    val type: String
)
