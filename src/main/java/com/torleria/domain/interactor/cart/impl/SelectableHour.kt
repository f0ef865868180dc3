/*
 * Holds one hour choice, which by default is available and shows no warning.
 */
package com.torleria.domain.interactor.cart.impl

data class SelectableHour(
    val hour: String,
    val showWarningMessage: Boolean = false,
    val isAvailable: Boolean = true,
)
