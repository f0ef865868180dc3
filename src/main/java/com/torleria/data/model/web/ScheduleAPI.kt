/*
 * Gson model of whether a store is open, plus its changing-hour string as received.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class ScheduleAPI(
    @SerializedName("store_is_open") val isOpen: Boolean,
    @SerializedName("changing_hour") val changingHour: String
)
