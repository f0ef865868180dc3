/*
 * Defines fixed composable lambdas: a French title text, a back-arrow icon with a French content
 * description, and a swipe-to-delete background.
 */
package com.torleria.view.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.torleria.designsystem.SwipeToDeleteBackground
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object PaymentComposables {
    val paymentTitleContent: @Composable () -> Unit = {
        Text("Mes moyens de paiement")
    }
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Retour en arrière"
        )
    }
    /**
     * Has a RowScope receiver, so it can only be invoked inside a Row content block.
     */
    val swipeDismissContent: @Composable RowScope.() -> Unit = {
        SwipeToDeleteBackground()
    }
}
