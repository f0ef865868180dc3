package com.torleria.domain.interactor.home.impl

import app.api.OrderApi
import app.model.CardDeck
import app.model.ZoneType
import io.reactivex.k0_2
import home.GetStoreInsertsUseCase

class ZoneHoursRepository(private val source: OrderApi): GetStoreInsertsUseCase {
    /**
     * The zone is passed on as is; the list may be null.
     */
    override fun getHoursByZone(zone: ZoneType): k0_2<MutableList<CardDeck>?> =
        source.getOrders(zone)
}
