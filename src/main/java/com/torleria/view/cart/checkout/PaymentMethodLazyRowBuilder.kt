/*
 * Builds the contents of a lazy row of payment method icons, with one fixed-size image for each
 * entry in the item's iconResources, in list order.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class PaymentMethodLazyRowBuilder(
    private val paymentMethodItem: CartPaymentMethodUiModel,
) : LazyListScope.() -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // An empty iconResources list gives zero items. The padding is applied after the 60 dp
        // width, so it sits inside it: each picture gets 56 dp, with a 4 dp gap before the next
        // icon.
        lazyRow.items(count = paymentMethodItem.iconResources.size) { index ->
            Image(
                painter = painterResource(id = paymentMethodItem.iconResources[index]),
                contentDescription = "icone moyen de paiement",
                modifier = Modifier
                    .width(60.dp)
                    .height(30.dp)
                    .padding(end = 4.dp),
            )
        }
    }
}
