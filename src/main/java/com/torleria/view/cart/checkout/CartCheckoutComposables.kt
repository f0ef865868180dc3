package com.torleria.view.cart.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.torleria.R
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons

// Shared content lambdas of the bank card selection screen
object CartCheckoutComposables {

    // Top bar title
    val checkoutTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.cartCheckoutTitle))
    }

    // Top bar navigation icon
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Retour en arrière")
    }

    // Content of the outlined button for entering a new card
    val useNewCardLabel: @Composable RowScope.() -> Unit = {
        Text("Utiliser une nouvelle carte", color = Color.Black, textAlign = TextAlign.Center)
    }

    // Content of the button leading to the payment
    val goToPaymentLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cartSummaryGoToPayment), color = Color.White)
    }
}
