/*
 * Holds the display fields of one offer category item; every field may be null.
 */
package offer.mapper

data class OfferCategoryItemViewModel(
    val id: String?,
    val name: String?,
    val image: String?,
    val link: String?,
    val beginTime: String?,
    val endTime: String?)
