package offer.mapper

import app.model.CardDeck
import com.torleria.viewmodel.offer.StoreInsertViewModel

/**
 * The card list is used as it is. Each card is mapped by the toViewModel overload for
 * its type.
 */
fun toViewModel(storeInsert: CardDeck) = StoreInsertViewModel(
    title = storeInsert.title,
    cards = storeInsert.cards.map { toViewModel(it) })
