package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** Whether a card number already has an account. */
data class FirstLoginStatus(
    @SerializedName("is_enabled") val isEnabled: Boolean
)
