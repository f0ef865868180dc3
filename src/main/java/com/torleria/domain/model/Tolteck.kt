package com.torleria.domain.model

/** A Tolteck import: its source tag, its title and its material lines. */
data class Tolteck(
    val source: String,
    val title: String,
    val items: List<TolteckItem>
)

/** One material line of a Tolteck import, its price before tax rounded up to cents. */
data class TolteckItem(
    val type: String,
    val name: String,
    val price: Double,
    val currency: String,
    val quantity: Int,
    val quantityUnit: String
)
