/*
 * Gson model of an hours response: a special-offer flag declared with a default of false, plus
 * lists of special-offer strings and range strings.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AvailableHoursAPI(
    @SerializedName("special_offer_activated") val hasSpecialOffer: Boolean = false,
    @SerializedName("special_offers") val specialOffers: List<String>,
    @SerializedName("ranges") val ranges: List<String>
)
