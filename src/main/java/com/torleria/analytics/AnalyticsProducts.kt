package com.torleria.analytics

/**
 * Optional fields stay null unless set; currency is "EUR" unless given.
 */
data class AnalyticsProducts(
    val id: String,
    val name: String,
    val category: String? = null,
    val categoryTwo: String? = null,
    val categoryThree: String? = null,
    val categoryFour: String? = null,
    val variant: String? = null,
    val brand: String? = null,
    val price: Double? = null,
    val quantity: Int? = null,
    val currency: String = "EUR",
)
