package blog

/**
 * Model class for blog articles.
 *
 * @property id Unique identifier for the blog article.
 * @property title Title of the blog article.
 * @property image URL or name of the image associated with the article.
 * @property description Short summary or description of the blog article.
 * @property articlesFilters List of filter IDs associated with the article.
 */
data class BlogArticle(
    val id: Int,
    val title: String,
    val image: String,
    val description: String,
    val articlesFilters: List<Int>,
)
