/*
 * Records a product id together with a Long date value.
 */
package app.model

data class ProductSeen(val id: String, val date: Long)
