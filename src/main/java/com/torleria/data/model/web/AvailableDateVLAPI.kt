/*
 * Gson model of a date window: start and end date strings, plus a list of disabled date strings.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AvailableDateVLAPI(
    @SerializedName("startDate")
    val startDate: String, // Not nullable
    @SerializedName("endDate")
    val endDate: String, // Not nullable
    @SerializedName("datesDisabled")
    val datesDisabled: List<String>, // Not nullable
)
