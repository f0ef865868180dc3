package app.blog.state

import blog.BlogFilters

/**
 * State of the blog filters query: loading flag, loaded filters and a message.
 */
data class BlogFilterState(
    val isLoading: Boolean = false,
    val data: List<BlogFilters> = emptyList(),
    val message: String = ""
)
