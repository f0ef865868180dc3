/*
 * Shows a modal confirmation after a cart quantity change: a rounded, primary-colored card with a
 * white check image above a message. The sign of quantityDiff picks the message, and the dialog
 * stays on screen for as long as this composable remains in composition.
 */
package com.torleria.view.product.color.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.torleria.R

@Composable
fun ShowCartUpdatedPopupDialog(quantityDiff: Int, modifier: Modifier = Modifier) {
    // Any positive diff counts as an addition; zero or a negative value, for example 0 or -2,
    // selects the removal message.
    val messageToDisplay = when {
        quantityDiff > 0 -> R.string.productDetailCartAdded
        else -> R.string.productDetailCartRemoved
    }

    // The dismiss callback is empty, so back presses and outside taps do not hide the dialog; the
    // caller must stop composing this function to close it.
    Dialog(onDismissRequest = {}) {
        Surface(
            modifier = modifier.widthIn(min = 200.dp),
            shape = RoundedCornerShape(20.dp),
            color = colorResource(R.color.colorPrimary),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_white_24dp),
                    contentDescription = "Produit ajout\u00e9 au panier",
                    modifier = Modifier.size(90.dp)
                )
                Text(text = stringResource(id = messageToDisplay), color = Color.White)
            }
        }
    }
}
