/*
 * One filter option with a key, its display text and the number of matching products.
 */
package app.model

data class FilterItem(
    val key: String,
    val display: String,
    val productCount: Int,
)
