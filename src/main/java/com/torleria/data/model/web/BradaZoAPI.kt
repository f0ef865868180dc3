/*
 * Holds four string lists that Gson fills from the JSON keys destination, support, aspect and
 * resin, each stored under a property renamed with a List suffix.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BradaZoAPI(
    @SerializedName("destination") val destinationList: List<String>,
    @SerializedName("support") val supportList: List<String>,
    @SerializedName("aspect") val aspectList: List<String>,
    @SerializedName("resin") val resinList: List<String>
)
