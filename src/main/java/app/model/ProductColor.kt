/*
 * A product color that can pass through Java serialization; codeHex is its only required field,
 * and stock and availableStock default to null when omitted.
 */
package app.model

import java.io.Serializable

data class ProductColor(val codeColor: String?, val name: String?, val codeHex: String, val baseUid: Long?, val whiteUid: Long?, val hue: Double?, val message : String?, val stock: Int? = null, val availableStock: Int? = null) : Serializable
