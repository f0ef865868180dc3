package com.torleria.view.product.detail

/**
 * Data class representing the condition sentence to display
 *
 * @property superBundleDiscount the amount of discount that could be reached with this condition
 * @property state the initial progress step of the condition
 * @property quantityNeeded the number of SuperBundle products needed before reaching the next step
 */
data class CurrentCondition(
    val superBundleDiscount: Double,
    val state: ProgressStep,
    var quantityNeeded: Int = 0
)
