/*
 * Each constant bundles four forms of one civility: MRS sends apiKey MME and id 2.
 */
package com.torleria.data.model.web

/** The civilities the server knows, with their numeric id as sent in an address's "title". */
enum class CivilityEnumAPI(val apiKey: String, val label: String, val fullLabel: String, val id: Int) {
    MR("M", "M.", "Monsieur", 1),
    MRS("MME", "Mme", "Madame", 2)
}
