/*
 * Gson model holding the nullable "rows" list of TaldeViaItemAPI entries.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class DistantPaymentsAPI(
    @SerializedName("rows") val rows: List<TaldeViaItemAPI>?
)
