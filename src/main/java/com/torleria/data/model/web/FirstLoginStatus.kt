package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The card's state on the server: enabled once its owner has created a password.
 */
data class FirstLoginStatus(
    @SerializedName("is_enabled")
    val isEnabled: Boolean
)
