/*
 * Immutable variant record holding a productID, name and value strings, and two availability
 * flags.
 */
package app.model

data class Variant(val productID: Int, val name: String, val value: String, val namePlural: String, val isUnavailable: Boolean, val isUnaddableToCart: Boolean)
