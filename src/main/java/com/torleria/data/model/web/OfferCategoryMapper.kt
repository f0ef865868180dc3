/*
 * Converts offer category web models into app models, running each nested item through
 * toOfferCategoryItem.
 */
package com.torleria.data.model.web

import app.model.OfferCategory
import app.model.OfferCategoryItem

/**
 * Arguments are positional, so their order must follow the OfferCategoryItem constructor.
 */
fun toOfferCategoryItem(offerCategoryItemAPI: OfferCategoryItemAPI) = OfferCategoryItem(
    offerCategoryItemAPI.id,
    offerCategoryItemAPI.name,
    offerCategoryItemAPI.image,
    offerCategoryItemAPI.link,
    offerCategoryItemAPI.beginTime,
    offerCategoryItemAPI.endTime
)

/**
 * A null blocs list stays null instead of becoming empty.
 */
fun toOfferCategory(offerCategoryAPI: OfferCategoryAPI) = OfferCategory(
    title = offerCategoryAPI.title,
    body = offerCategoryAPI.body,
    blocs = offerCategoryAPI.blocs?.map { toOfferCategoryItem(it) }
)
