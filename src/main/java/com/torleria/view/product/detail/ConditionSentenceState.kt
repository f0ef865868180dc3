package com.torleria.view.product.detail

/**
 * UI state for handling the condition sentences
 */
data class ConditionSentenceState(
    var isLoading: Boolean = false,
    val data: CurrentCondition? = null,
    val error: String = ""
)
