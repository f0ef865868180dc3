/*
 * Gson request body carrying the user's email and cellphone values.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class UserUpdatePayload(
    @SerializedName("email")
    val email : String,

    @SerializedName("cellphone")
    val cellPhone : String
)
