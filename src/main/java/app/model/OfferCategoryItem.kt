/*
 * Holds an offer's id, name, image, link and begin and end times, and any of them may be null.
 */
package app.model

data class OfferCategoryItem(
    val id: String?,
    val name: String?,
    val image: String?,
    val link: String?,
    val beginTime: String?,
    val endTime: String?,
)
