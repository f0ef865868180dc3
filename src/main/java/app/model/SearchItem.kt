/*
 * Wraps a single search label string as a value-compared data class.
 */
package app.model

data class SearchItem(val searchLabel: String)
