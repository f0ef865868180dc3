/*
 * Converts web edito models into app models, going from edito to categories to cards and mapping
 * each list in its original order.
 */
package com.torleria.data.model.web

import app.model.Edito
import app.model.WelneRel
import app.model.WelneRelCard
import com.torleria.data.utils.EnvironmentConfig
import kotlin.text.removePrefix

fun toEdito(edito: EditoAPI): Edito {
    return Edito(
        title = edito.title,
        categories = edito.categories.map {
            toWelneRel(it)
        }
    )
}

fun toWelneRel(welneRelAPI: WelneRelAPI): WelneRel {
    return WelneRel(
        identifier = welneRelAPI.identifier,
        cards = welneRelAPI.cards.map {
            toWelneRelCard(it)
        },
        title = welneRelAPI.title,
    )
}

fun toWelneRelCard(welneRelCard: WelneRelCardAPI): WelneRelCard {
    // removePrefix drops at most one leading slash, so "/img/a.png" becomes "img/a.png" and is
    // appended to the base URL with no separator added.
    val imageUrl: String = EnvironmentConfig.getBaseUrl() + welneRelCard.imageUrl.removePrefix("/")

    return WelneRelCard(
        title = welneRelCard.title,
        description = welneRelCard.description,
        slugIdentifier = welneRelCard.slugIdentifier,
        imageUrl = imageUrl
    )
}
