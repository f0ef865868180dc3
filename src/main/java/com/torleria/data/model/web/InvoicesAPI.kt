package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName
import com.google.gson.h_2

/**
 * GSON class representation of Invoices result on the app
 */
data class InvoicesAPI(

    @SerializedName("results")
    var results: h_2
)
