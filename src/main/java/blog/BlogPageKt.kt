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
    id = idValue,
    title = titleText,
    image = imageText,
    description = descriptionText,
    articlesFilters = articlesFiltersList,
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
    id = filterId,
    name = filterName,
    isSelected = isFilterSelected,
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
    id = pageId,
    title = pageTitle,
    wysiwyg = pageWysiwyg,
    filters = filterList.map { it.toBlogFilters() },
    articles = articleList.map { it.toBlogArticle() },
)
