/*
 * Gson model for the app-update check: newer version present, update mandatory, and message text.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AppUpdateAPI(
    @SerializedName("is_new_version_available")
    val newVersionAvailable: Boolean,

    @SerializedName("is_mandatory")
    val mandatoryUpdate: Boolean,

    @SerializedName("text")
    val message: String
)
