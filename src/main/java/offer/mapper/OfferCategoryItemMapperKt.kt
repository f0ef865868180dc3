package offer.mapper

import app.model.OfferCategoryItem
import com.torleria.view.extensions.getImageSrc

/**
 * The image becomes an empty string when absent or without a source. The other fields pass through
 * and may be null.
 */
fun toViewModel(offerCategoryItem: OfferCategoryItem) = OfferCategoryItemViewModel(
    id = offerCategoryItem.getIdValue(),
    name = offerCategoryItem.getNameValue(),
    image = offerCategoryItem.getImageValue()?.getImageSrc() ?: "",
    link = offerCategoryItem.getLinkValue(),
    beginTime = offerCategoryItem.getBeginTimeValue(),
    endTime = offerCategoryItem.getEndTimeValue())
