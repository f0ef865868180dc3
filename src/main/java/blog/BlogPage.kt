package blog

/**
 * Model class for a blog article page.
 *
 * @property id Unique identifier for the blog article page.
 * @property title Title of the blog article page.
 * @property wysiwyg Rich text content of the blog article page.
 * @property filters List of filters associated with the blog page.
 * @property articles List of blog articles included in the page.
 */
data class BlogPage(
    val id: Int,
    val title: String,
    val wysiwyg: String,
    val filters: List<BlogFilters>,
    val articles: List<BlogArticle>,
)
