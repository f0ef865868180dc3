/*
 * Back-arrow button for the checkout top bar; each composition builds a fresh BackButtonAction for
 * the fragment and uses the shared back icon.
 */
package com.torleria.view.cart.checkout

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class BackButtonContent(
    private val fragment: CartCheckoutBankCardSelectionFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = BackButtonAction(fragment),
            content = CartCheckoutComposables.backIcon
        )
    }
}
