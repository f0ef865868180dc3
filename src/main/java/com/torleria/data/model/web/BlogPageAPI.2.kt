package com.torleria.data.model.web

import app.model.BlogArticle
import app.model.BlogFilters
import app.model.BlogPage

fun toArticle(rootEditPageEditoArticleAPI: BlogArticleApi) = BlogArticle(
    id = rootEditPageEditoArticleAPI.idValue,
    image = rootEditPageEditoArticleAPI.imageUrl,
    title = rootEditPageEditoArticleAPI.titleText,
    description = rootEditPageEditoArticleAPI.descriptionText,
    filterList = rootEditPageEditoArticleAPI.filterList
)

fun toFilter(rootEditPageEditoFilterAPI: BlogFiltersApi) = BlogFilters(
    id = rootEditPageEditoFilterAPI.blogFilterId,
    name = rootEditPageEditoFilterAPI.blogFilterName
)

/**
 * Filters and articles are mapped element by element in their original order; an empty list gives
 * an empty list on the page.
 */
fun toPage(rootPageEditoAPI: BlogPageApi) = BlogPage(
    pageId = rootPageEditoAPI.id,
    pageTitle = rootPageEditoAPI.title,
    wysiwyg = rootPageEditoAPI.wysiwyg,
    filters = rootPageEditoAPI.filters.map { toFilter(it) },
    articles = rootPageEditoAPI.articles.map { toArticle(it) }
)
