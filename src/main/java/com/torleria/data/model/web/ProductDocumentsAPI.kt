/*
 * Gson model pairing a document's display label with its src value.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class ProductDocumentsAPI(
    @SerializedName("label") val label: String,
    @SerializedName("src") val src: String
)
