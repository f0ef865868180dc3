@file:JvmName("BlogPageKt")

package blog

import app.model.BlogArticle as ModelBlogArticle
import app.model.BlogFilters as ModelBlogFilters
import app.model.BlogPage as ModelBlogPage

/**
 * Extension function to convert BlogArticle model to UI-friendly BlogArticle.
 *
 * Converts BlogArticle from the data model to UI-friendly BlogArticle.
 *
 * @receiver BlogArticle to convert.
 * @return Converted UI-friendly BlogArticle object.
 */
fun ModelBlogArticle.toBlogArticle() = BlogArticle(
    id = id,
    title = title,
    image = image,
    description = description,
    articlesFilters = articlesFilters,
)

/**
 * Extension function to convert BlogFilters model to UI-friendly BlogFilters.
 *
 * Converts ModelBlogFilters from the data model to UI-friendly BlogFilters.
 *
 * @receiver ModelBlogFilters to convert.
 * @return Converted UI-friendly BlogFilters object.
 */
fun ModelBlogFilters.toBlogFilters() = BlogFilters(
    id = id,
    name = name,
    isSelected = isSelected,
)

/**
 * Extension function to convert ModelBlogPage model to BlogPage.
 *
 * Converts ModelBlogPage from the data model to UI-friendly BlogPage,
 * including conversion of filters and articles using their respective extension functions.
 *
 * @receiver ModelBlogPage to convert.
 * @return Converted UI-friendly BlogPage object.
 */
fun ModelBlogPage.toBlogPage() = BlogPage(
    id = id,
    title = title,
    wysiwyg = wysiwyg,
    filters = filters.map { it.toBlogFilters() },
    articles = articles.map { it.toBlogArticle() },
)
