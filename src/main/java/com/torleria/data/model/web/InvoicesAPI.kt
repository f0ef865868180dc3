package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * GSON class representation of Invoices result on the app
 */
data class InvoicesAPI(

    @SerializedName("results")
    var results: JsonArray
)
