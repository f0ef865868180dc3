/*
 * Holds a civility option: its API key, short and full labels, and numeric id.
 */
package ui.viewmodel

data class CivilityViewModel(
    val apiKey: String,
    val label: String,
    val fullLabel: String,
    val id: Int
)
