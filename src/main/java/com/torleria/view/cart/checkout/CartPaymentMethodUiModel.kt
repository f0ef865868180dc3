/*
 * Holds the display data of one checkout payment option; iconList holds drawable resource ids, and
 * isDeployed is its only mutable property.
 */
package com.torleria.view.cart.checkout

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.model.CartPaymentMethodEnum

@Immutable
data class CartPaymentMethodUiModel(
    val id: CartPaymentMethodEnum,
    val title: String,
    val subTitle: String? = null,
    val info: String,
    var isDeployed: Boolean = false,
    @DrawableRes val iconList: List<Int>,
)
