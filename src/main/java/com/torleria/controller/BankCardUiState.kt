/*
 * Immutable state published by BankCardDetailViewModel; defaults mean idle, no card, flags
 * cleared, empty error.
 */
package com.torleria.controller

import com.torleria.view.account.payment.BankCardUI

data class BankCardUiState(
    val isLoading: Boolean = false,
    val data: BankCardUI? = null,
    val cardHaveBeenRenamed: Boolean = false,
    val cardHaveBeenDeleted: Boolean = false,
    val error: String = ""
)
