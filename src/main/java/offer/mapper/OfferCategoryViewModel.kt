/*
 * View model for one offer category; its list of items may be null.
 */
package offer.mapper

data class OfferCategoryViewModel(
    val title: String?,
    val body: String?,
    val blocs: List<OfferCategoryItemViewModel>?)
