/*
 * Keeps composable lambdas as vals on a singleton object, so each one is created once and the same
 * instance goes to every slot that takes it. The button labels have a RowScope receiver so they
 * fit button content slots, and the rest take no parameters.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.torleria.R
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons

/**
 * Slot contents (titles, icons and button labels) used by the cart checkout screen.
 */
object CartCheckoutComposables2 {

    /**
     * The string resource is resolved during composition, so the title follows the current locale.
     */
    val titleComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.cartCheckoutTitle))
    }

    /**
     * The auto-mirrored icon flips in right-to-left layouts. The second argument is the content
     * description that accessibility services read.
     */
    val backButtonIconComposable: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Retour en arri\u00e8re"
        )
    }

    // Content of a TextButton: full-width, centred, decorated link text
    val moreInfoComposable: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.more_info_about_3d_secure),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }

    /**
     * An explicit white colour overrides the button's ambient content colour, so this label does
     * not follow theme changes.
     */
    val goToPaymentComposable: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.cartSummaryGoToPayment),
            modifier = Modifier.padding(10.dp),
            color = Color.White
        )
    }

    /**
     * A literal label rather than a string resource, so it is not localised.
     */
    val poursuivreComposable: @Composable RowScope.() -> Unit = {
        Text("Poursuivre")
    }

    val modifierComposable: @Composable RowScope.() -> Unit = {
        Text("Modifier")
    }

    /**
     * Plain text in the ambient text style, with no styling of its own.
     */
    val deliveryWarningComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.cartDeliverySpecialOfferNotAvailableWarning))
    }

    val weekendOfferComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.warning_message_weekend_offer))
    }
}
