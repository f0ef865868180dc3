package offer.mapper

import app.model.CardDeck
import com.torleria.viewmodel.offer.StoreInsertViewModel

/**
 * getCardList is used without a null check. Each card is mapped by the toViewModel overload for
 * its type.
 */
fun toViewModel(storeInsert: CardDeck) = StoreInsertViewModel(
    title = storeInsert.getTitleText(),
    cards = storeInsert.getCardList().map { toViewModel(it) })
