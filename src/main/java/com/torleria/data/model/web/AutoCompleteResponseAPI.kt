/*
 * Gson wrapper that unwraps the JSON "response" object into data.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AutoCompleteResponseAPI(
    @SerializedName("response") val data: AutoCompleteDataAPI,
)
