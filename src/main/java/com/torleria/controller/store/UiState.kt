/*
 * Immutable screen state: loading flag, loaded data, error text.
 */
package com.torleria.controller.store

import app.model.StoreUserHome

data class UiState(
    val isLoading: Boolean = false,
    val data: StoreUserHome? = null,
    val message: String = ""
)
