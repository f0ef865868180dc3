/*
 * Maps an OfferCategory to its view model, converting each bloc with the toViewModel overload for
 * its type.
 */
package offer.mapper

import app.model.OfferCategory
import com.torleria.view.extensions.getImageSrc

fun toViewModel(offerCategory: OfferCategory) = OfferCategoryViewModel(
    title = offerCategory.title,
    body = offerCategory.body?.getImageSrc() ?: "",
    blocs = offerCategory.blocs?.map { toViewModel(it) })
