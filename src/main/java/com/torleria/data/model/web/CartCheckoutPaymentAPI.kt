/*
 * Gson-mapped pair of uid and token, both non-null strings, with toString printing both values.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class CartCheckoutPaymentAPI(
    @SerializedName("uid") val uid: String,
    @SerializedName("token") val token: String
) {
    override fun toString(): String {
        return "CartCheckoutPaymentAPI(uid=$uid, token=$token)"
    }
}
