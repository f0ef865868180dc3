/*
 * Immutable screen state with a loading flag, optional bank cards and message text.
 */
package com.torleria.view.account.payment

data class UiState(
    val isLoading: Boolean = false,
    val data: List<BankCardUI>? = null,
    val message: String = ""
)
