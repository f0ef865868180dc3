package offer.mapper

import app.model.StoreInsertCard
import com.torleria.viewmodel.offer.StoreInsertCardViewModel

/**
 * Copies each card field one to one, applying no defaults, so null inputs remain null in the view
 * model.
 */
fun toViewModel(storeInsertCard: StoreInsertCard) = StoreInsertCardViewModel(
    title = storeInsertCard.getTitle(),
    image = storeInsertCard.getImage(),
    type = storeInsertCard.getTypeValue(),
    content = storeInsertCard.getContent(),
    category = storeInsertCard.getCategory(),
    slugIdentifier = storeInsertCard.getSlugIdentifier(),
    value = storeInsertCard.getValue())
