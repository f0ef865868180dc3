/*
 * Bundles invoice numbers, store name, date, two prices and reference.
 */
package app.model

import java.util.Date

data class Invoice(val id: Int, val docNumber: Int, val storeName: String, val date: Date, val priceHT: Double, val priceTTC: Double, val refWeb: String)
