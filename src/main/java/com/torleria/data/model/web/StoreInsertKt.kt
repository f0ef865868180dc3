package com.torleria.data.model.web

import app.model.CardDeck
import app.model.StoreInsertCard
import com.torleria.data.utils.EnvironmentConfig

/**
 * Cards keep the order of cardList.
 */
fun StoreInsertAPI.toStoreInsert(): CardDeck {
    return CardDeck(
        title = this.titleValue,
        cards = this.cardList.map { it.toStoreInsertCard() }
    )
}

/**
 * One leading slash is dropped from the image path, so "/a.png" becomes baseUrl followed by
 * "a.png". With no linkValue, every link field is null and fromCode receives null.
 */
fun StoreInsertCardAPI.toStoreInsertCard(): StoreInsertCard {
    return StoreInsertCard(
        title = this.titleValue,
        imageUrl = "${EnvironmentConfig.instance.baseUrl}${imageUrlValue.removePrefix("/")}",
        storeInsertCardType = StoreInsertCardTypeMapper.toStoreInsertCardType(
            LinkType.fromCode(this.linkValue?.typeValue)
        ),
        contentID = this.linkValue?.contentIdValue,
        categoryID = this.linkValue?.categoryIdValue,
        webLinkUrl = this.linkValue?.slugIdentifierValue,
        deepLink = this.linkValue?.deepLinkField
    )
}
