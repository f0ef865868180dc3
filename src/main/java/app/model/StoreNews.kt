/*
 * Holds a news item's title, link and image, plus an optional background color.
 */
package app.model

data class StoreNews(
    val title: String,
    val url: String,
    val imageUrl: String,
    val backgroundColor: String?,
)
