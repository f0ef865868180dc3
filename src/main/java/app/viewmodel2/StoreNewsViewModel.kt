/*
 * An immutable news entry for a store, holding a name, a link, an image and an optional background
 * color.
 */
package app.viewmodel2

data class StoreNewsViewModel(
    val name: String,
    val url: String,
    val imageUrl: String,
    val backgroundColor: String?
)
