/*
 * Holds one civility option: an API key, short and full labels, and an ID.
 */
package app.model

data class Civility(val apiKey: String, val label: String, val fullLabel: String, val id: Int)
