/*
 * Pairs a search term with a brand name, as Gson reads them from JSON.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BrandSynonymsAPI(
    @SerializedName("term")
    val term: String,
    @SerializedName("name")
    val name: String
)
