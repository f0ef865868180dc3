/*
 * Top section of the checkout screen: an app bar with the checkout title and a back button, above
 * a 2 dp progress bar whose fill follows currentProgress. The fragment is passed through so the
 * back button can reach its activity.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.torleria.R

class CheckoutProgressHeader(
    private val fragment: CartCheckoutBankCardSelectionFragment,
    private val currentProgress: MutableFloatState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            TopAppBar(
                title = CartCheckoutComposables.checkoutTitle,
                navigationIcon = { BackButtonContent(fragment)() },
                backgroundColor = Color.White,
                contentColor = Color.Black
            )

            // Progress runs from 0 to 1, so 0.5 fills half the width; reading floatValue here
            // redraws the bar when the state changes.
            LinearProgressIndicator(
                progress = currentProgress.floatValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = colorResource(R.color.colorPrimary),
                backgroundColor = Color.DarkGray
            )
        }
    }
}
