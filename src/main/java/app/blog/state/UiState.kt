package app.blog.state

/**
 * Aggregate UI state for the blog feature: posts list, article and filters.
 */
data class UiState(
    val blogState: BlogState = BlogState(),
    val blogArticleState: BlogArticleState = BlogArticleState(),
    val blogFilterState: BlogFilterState = BlogFilterState()
)
