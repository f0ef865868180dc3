package com.torleria.data.model.web

import app.model.CardDeck
import app.model.StoreInsertCard
import com.torleria.data.utils.EnvironmentConfig

/**
 * Cards keep the order of cardList.
 */
fun StoreInsertAPI.toStoreInsert(): CardDeck {
    return CardDeck(
        title = this.getTitleValue(),
        cards = this.getCardList().map { it.toStoreInsertCard() }
    )
}

/**
 * One leading slash is dropped from the image path, so "/a.png" becomes baseUrl followed by
 * "a.png". With no link, every link field is null and fromCode receives null.
 */
fun StoreInsertCardAPI.toStoreInsertCard(): StoreInsertCard {
    return StoreInsertCard(
        title = this.title,
        imageUrl = "${EnvironmentConfig.getBaseUrl()}${imageUrl.removePrefix("/")}",
        type = toStoreInsertCardType(
            LinkType.fromCode(this.link?.type)
        ),
        contentId = this.link?.contentId,
        categoryId = this.link?.categoryId,
        slugIdentifier = this.link?.slugIdentifier,
        value = this.link?.deepLinkValue
    )
}
