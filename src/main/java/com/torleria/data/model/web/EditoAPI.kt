/*
 * Gson-mapped block with a title and a list of WelneRelAPI categories, both read from the matching
 * JSON keys.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class EditoAPI(
    @SerializedName("title") val title: String,
    @SerializedName("categories") val categories: List<WelneRelAPI>
) {
    /**
     * Categories print through each WelneRelAPI's own toString.
     */
    override fun toString(): String {
        return "EditoAPI(title=$title, categories=$categories)"
    }
}
