/*
 * Returns the order API's card decks for a zone unchanged. The list may be null, and callers may
 * mutate it.
 */
package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.CardDeck
import app.model.ZoneType
import io.reactivex.Single
import home.GetStoreInsertsUseCase

class ZoneHoursRepository(private val source: OrderApi): GetStoreInsertsUseCase {
    override fun getHoursByZone(zone: ZoneType): Single<MutableList<CardDeck>?> =
        source.getOrders(zone)
}
