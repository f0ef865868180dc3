package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The uppercase "WYSIWYG" key must stay exact to fill the lowercase property.
 */
data class BlogPageAPI(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("WYSIWYG")
    val wysiwyg: String,
    @SerializedName("filters")
    val filters: List<BlogFilters>,
    @SerializedName("articles")
    val articles: List<BlogArticleApi>
)
