/*
 * Gson model pairing a name with a key, both read from same-named JSON fields.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class Facet(
    @SerializedName("name")
    val name: String,
    @SerializedName("key")
    val key: String
)
