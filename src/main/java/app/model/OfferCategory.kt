/*
 * An offer category with an optional title, body and list of bloc items.
 */
package app.model

data class OfferCategory(
    val title: String?,
    val body: String?,
    val blocs: List<OfferCategoryItem>?
)
