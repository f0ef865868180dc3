/*
 * Each title equals its constant's name in lowercase, e.g. RESIN holds resin.
 */
package com.torleria.data.model.web

/** The paint search's filter kinds, by the title that the filter list shows them under. */
enum class BradaZoType(val title: String) {
    DESTINATION("destination"),
    SUPPORT("support"),
    ASPECT("aspect"),
    RESIN("resin")
}
