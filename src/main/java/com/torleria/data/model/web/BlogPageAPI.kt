/*
 * Gson-mapped shapes of a blog page response, plus functions that turn them into the app.model
 * types. toPage is the entry point: it copies the page's own fields and converts each filter
 * through toFilter and each article through toArticle, keeping the list order.
 */
package com.torleria.data.model.web

import app.model.BlogArticle
import app.model.BlogFilters
import app.model.BlogPage
import com.google.gson.annotations.SerializedName

/**
 * The filters field is typed with the fully qualified web BlogFilters because the imported
 * app.model.BlogFilters has the same simple name. WYSIWYG is the literal JSON key behind wysiwyg.
 */
data class BlogPageAPI(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("WYSIWYG")
    val wysiwyg: String,
    @SerializedName("filters")
    val filters: List<com.torleria.data.model.web.BlogFilters>,
    @SerializedName("articles")
    val articles: List<BlogArticleApi>
)

/** An article of a blog page, with the ids of the filters it falls under. */
data class BlogArticleApi(
    @SerializedName("id")
    val idValue: Int,
    @SerializedName("image")
    val imageUrl: String,
    @SerializedName("title")
    val titleText: String,
    @SerializedName("description")
    val descriptionText: String,
    @SerializedName("filters")
    val filterList: List<Int>
)

/**
 * Copies the article field for field; its filter id list is passed through unchanged as
 * articlesFilters.
 */
fun toArticle(rootEditPageEditoArticleAPI: BlogArticleApi) = BlogArticle(
    id = rootEditPageEditoArticleAPI.idValue,
    image = rootEditPageEditoArticleAPI.imageUrl,
    title = rootEditPageEditoArticleAPI.titleText,
    description = rootEditPageEditoArticleAPI.descriptionText,
    articlesFilters = rootEditPageEditoArticleAPI.filterList
)

fun toFilter(rootEditPageEditoFilterAPI: com.torleria.data.model.web.BlogFilters) = BlogFilters(
    id = rootEditPageEditoFilterAPI.id,
    name = rootEditPageEditoFilterAPI.name
)

fun toPage(rootPageEditoAPI: BlogPageAPI) = BlogPage(
    id = rootPageEditoAPI.id,
    title = rootPageEditoAPI.title,
    wysiwyg = rootPageEditoAPI.wysiwyg,
    filters = rootPageEditoAPI.filters.map { toFilter(it) },
    articles = rootPageEditoAPI.articles.map { toArticle(it) }
)
