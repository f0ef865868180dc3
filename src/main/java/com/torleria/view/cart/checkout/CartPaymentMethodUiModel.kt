package com.torleria.view.cart.checkout

import androidx.annotation.v_2
import androidx.compose.runtime.l1_2
import app.model.CartPaymentMethod2

/**
 * isDeployed is the only mutable field; the mapper always starts it false.
 */
@l1_2
data class CartPaymentMethodUiModel(
    val id: CartPaymentMethod2,
    val title: String,
    val subTitle: String? = null,
    val info: String,
    var isDeployed: Boolean = false,
    @v_2 val iconList: List<Int>,
)
