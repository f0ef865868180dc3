/*
 * Pairs a title with an ordered list of products.
 */
package app.model

data class NamedProductBlade(
    val title: String,
    val products: List<Product>
)
