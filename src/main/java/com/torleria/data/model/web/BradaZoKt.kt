/*
 * Turns a BradaZoAPI into four filter groups, each a title paired with its list of values.
 */
package com.torleria.data.model.web

fun toFilterPairs(bradaZoAPI: BradaZoAPI): List<Pair<String, List<String>>> {
    // The order is fixed: destination, support, aspect, resin.
    return listOf(
            Pair(BradaZoType.DESTINATION.title, bradaZoAPI.destinationList),
            Pair(BradaZoType.SUPPORT.title,     bradaZoAPI.supportList),
            Pair(BradaZoType.ASPECT.title,      bradaZoAPI.aspectList),
            Pair(BradaZoType.RESIN.title,       bradaZoAPI.resinList)
    )
}
