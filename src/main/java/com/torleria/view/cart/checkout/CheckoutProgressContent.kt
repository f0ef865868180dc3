/*
 * Stacks the checkout top app bar above a thin progress line. The bar's back arrow forwards to the
 * hosting activity's back handling. The 2dp full-width indicator shows the fraction held in
 * currentProgress, so writing that state redraws the line.
 */
package com.torleria.view.cart.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.torleria.R

/**
 * Contains the top app bar and the progress indicator.
 */
@Composable
fun ProgressColumn(
    currentProgress: MutableFloatState,
    fragment: CartCheckoutFragment
) {
    Column {
        TopAppBar(
            title = CartCheckoutComposables2.titleComposable,
            navigationIcon = {
                IconButton(onClick = { fragment.requireActivity().onBackPressed() }) {
                    // With contentDescription set to null, accessibility services give this icon
                    // no spoken label.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
        // The indicator is determinate: a value from 0 to 1 fills that share of the width over the
        // dark gray track, so 0.5 fills half.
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
