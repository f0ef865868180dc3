package com.torleria.viewmodel.offer

import app.model.StoreInsertType

/** A store insert as shown: its title and its cards. */
data class StoreInsertViewModel(
    val title: String,
    val cards: List<StoreInsertCardViewModel>
)

/** One card of a store insert and where it leads (an offer, a category, a web page, a deeplink). */
data class StoreInsertCardViewModel(
    val title: String,
    val image: String,
    val type: StoreInsertType,
    val content: Int?,
    val category: Int?,
    val slugIdentifier: String?,
    val value: String?
)
