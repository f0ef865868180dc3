package app.blog.state

import blog.BlogArticle

/**
 * State of the blog article query: loading flag, loaded articles and a message.
 */
data class BlogArticleState(
    val isLoading: Boolean = false,
    val data: List<BlogArticle> = emptyList(),
    val message: String = ""
)
