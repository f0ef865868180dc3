/*
 * Carries one card number, which Gson maps to the JSON key card_number.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class CardNumberApi(
    @SerializedName("card_number") val cardNumber: String
) {
    override fun toString(): String =
        "CardNumberAPI(cardNumber=$cardNumber)"
}
