package com.torleria.view.product.detail

/**
 * UI state for the product detail page
 * It holds all the information that could be used for viewing the data
 */
data class UiState(
    val conditionState: ConditionSentenceState = ConditionSentenceState(),
    val superBundleProductState: SuperBundleProductState = SuperBundleProductState()
)
