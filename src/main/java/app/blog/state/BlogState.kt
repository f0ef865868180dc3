package app.blog.state

import blog.BlogPage

/**
 * Blog list-page state: loading flag, the optional loaded page and a message.
 */
data class BlogState(
    val isLoading: Boolean = false,
    val data: BlogPage? = null,
    val message: String = ""
)
