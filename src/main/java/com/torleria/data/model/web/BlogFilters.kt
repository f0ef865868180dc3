/*
 * Holds a blog filter's id and name, as Gson maps them from JSON.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BlogFilters(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) {

    /**
     * The text names the type BlogFiltersAPI, not BlogFilters.
     */
    override fun toString(): String =
        "BlogFiltersAPI(id=$id, name=$name)"
}
