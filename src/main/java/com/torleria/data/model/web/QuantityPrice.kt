package com.torleria.data.model.web

/**
 * One step of a product's quantity prices: the unit price from this quantity on.
 */
data class QuantityPrice(val quantity: Int, val price: Double)
