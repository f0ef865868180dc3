/*
 * Maps each of three import sources to one fixed lowercase path segment held in uri.
 */
package com.torleria.data.model.local

/** The page of the account that a Tolteck import comes from, the end of the import URL. */
enum class TolteckURI(val uri: String) {
    TOLTECK_URI_ORDER("commandes"),
    TOLTECK_URI_LIST("listes"),
    TOLTECK_URI_ESTIMATE("devis")
}
