/*
 * Converts order detail Tolteck data between domain models and view models field by field, mapping
 * each item list element by element through the item converters. Going to the domain, the first
 * constructor argument comes from the view model's format; coming back, it comes from the domain's
 * source.
 */
package com.torleria.view.order.detail

import com.torleria.domain.model.Tolteck
import com.torleria.domain.model.TolteckItem

// ViewModel -> Domain
fun toTolteck(tolteckViewModel: TolteckViewModel) =
    Tolteck(
        tolteckViewModel.format,
        tolteckViewModel.title,
        tolteckViewModel.items.map { toTolteckItem(it) }
    )

fun toTolteckItem(tolteckItemViewModel: TolteckItemViewModel) =
    TolteckItem(
        tolteckItemViewModel.type,
        tolteckItemViewModel.name,
        tolteckItemViewModel.price,
        tolteckItemViewModel.currency,
        tolteckItemViewModel.quantity,
        tolteckItemViewModel.quantityUnit
    )

fun toTolteckItemViewModel(tolteckItem: TolteckItem) =
    TolteckItemViewModel(
        tolteckItem.type,
        tolteckItem.name,
        tolteckItem.price,
        tolteckItem.currency,
        tolteckItem.quantity,
        tolteckItem.quantityUnit
    )

// Domain -> ViewModel
fun toTolteckViewModel(tolteck: Tolteck) =
    TolteckViewModel(tolteck.source, tolteck.title, tolteck.items.map { toTolteckItemViewModel(it) })
