/*
 * Animated content for one payment method entry. It draws a column that starts at the top and is
 * centred horizontally, showing the method's info text. The store method also gets a line
 * explaining in-shop payment.
 */
package com.torleria.view.cart.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.CartPaymentMethodEnum
import com.torleria.R

internal class PaymentMethodAnimatedContentLambda(
    private val paymentMethodItem: CartPaymentMethodUiModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = paymentMethodItem.info)
            // Only the STORE id adds the second text, with 4 dp of top padding to separate it from
            // the info line. Every other id shows the info text alone.
            if (paymentMethodItem.id == CartPaymentMethodEnum.STORE) {
                Text(
                    text = stringResource(id = R.string.cartCheckOutInShopAbout),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}
