/*
 * Converts an OfferCategoryItem into its view model, copying each field directly and turning a
 * missing image into an empty string.
 */
package offer.mapper

import app.model.OfferCategoryItem
import com.torleria.view.extensions.getImageSrc

fun toViewModel(offerCategoryItem: OfferCategoryItem) = OfferCategoryItemViewModel(
    id = offerCategoryItem.id,
    name = offerCategoryItem.name,
    image = offerCategoryItem.image?.getImageSrc() ?: "",
    link = offerCategoryItem.link,
    beginTime = offerCategoryItem.beginTime,
    endTime = offerCategoryItem.endTime)
