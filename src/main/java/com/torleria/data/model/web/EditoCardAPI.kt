package com.torleria.data.model.web

import app.model.Edito
import app.model.WelneRel
import app.model.WelneRelCard
import com.torleria.data.utils.EnvironmentConfig
import kotlin.text.removePrefix

/**
 * Categories keep getCategoryList() order; an empty list yields an Edito without categories.
 */
fun toEdito(edito: EditoAPI): Edito {
    return Edito(
        mainTitle = edito.getTitleText(),
        categories = edito.getCategoryList().map {
            toWelneRel(it)
        }
    )
}

fun toWelneRel(welneRelAPI: WelneRelAPI): WelneRel {
    return WelneRel(
        identifier = welneRelAPI.getIdentifierValue(),
        cards = welneRelAPI.getCardsValue().map {
            toWelneRelCard(it)
        },
        title = welneRelAPI.getTitleValue(),
    )
}

fun toWelneRelCard(welneRelCard: WelneRelCardAPI): WelneRelCard {
    // removePrefix drops one leading "/" only, e.g. "/img/a.png" becomes getBaseUrl() +
    // "img/a.png".
    val imageUrl: String = EnvironmentConfig.getBaseUrl() + welneRelCard.getImageUrlValue().removePrefix("/")

    return WelneRelCard(
        title = welneRelCard.getTitleValue(),
        description = welneRelCard.getDescriptionValue(),
        slugIdentifier = welneRelCard.getSlugIdentifierValue(),
        imageUrl = imageUrl
    )
}
