/*
 * Pairs a search term with the integer id of a category.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class CategorySynonymsAPI(
    @SerializedName("term")
    val term: String,
    @SerializedName("categoryId")
    val categoryID: Int
)
