/*
 * Mirrors one payment method entry of the server's JSON, with Gson mapping keys such as
 * special_offers and com_text onto Kotlin properties.
 */
package com.torleria.data.source.cart

import com.google.gson.annotations.SerializedName

data class PaymentMethodAPI(
    @SerializedName("method") val method : String,
    @SerializedName("name") val name : String,
    @SerializedName("state") val state : Boolean,
    @SerializedName("special_offers") val specialOffers : Boolean,
    @SerializedName("com_text") val message : String
)
