/*
 * Maps one JSON hour entry, keyed by "id", "value" and "isAvailable", onto an immutable Gson value
 * whose toString is labelled AvailableHourVLAPI.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AvailableHour(

    @SerializedName("id")
    val hourId: Int,

    @SerializedName("value")
    val value: String,

    @SerializedName("isAvailable")
    val isAvailable: Boolean) {

    override fun toString(): String {

        return "AvailableHourVLAPI(" +

            "id=" + hourId +
            ", value=" + value +
            ", isAvailable=" + isAvailable +

            ")"
    }
}
