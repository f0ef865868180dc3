/*
 * Holds a blog article's text, its image string and a list of integer filter ids.
 */
package app.model

data class BlogArticle(
    val id: Int,
    val title: String,
    val image: String,
    val description: String,
    val articlesFilters: List<Int>,
)
