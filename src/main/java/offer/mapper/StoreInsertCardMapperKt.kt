/*
 * Maps a StoreInsertCard to a StoreInsertCardViewModel, copying each field unchanged.
 */
package offer.mapper

import app.model.StoreInsertCard
import com.torleria.viewmodel.offer.StoreInsertCardViewModel

/**
 * Some fields change names: imageUrl becomes image, contentId becomes content and categoryId
 * becomes category.
 */
fun toViewModel(storeInsertCard: StoreInsertCard) = StoreInsertCardViewModel(
    title = storeInsertCard.title,
    image = storeInsertCard.imageUrl,
    type = storeInsertCard.type,
    content = storeInsertCard.contentId,
    category = storeInsertCard.categoryId,
    slugIdentifier = storeInsertCard.slugIdentifier,
    value = storeInsertCard.value)
