/*
 * Declares a reusable composable lambda that draws one bold, black, 16sp heading, which introduces
 * the list of items that make up a bundled product.
 */
package com.torleria.view.product.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ProductDetailBundleComposables {
    val productDetailBundleLambda: @Composable () -> Unit = {
        Text(
            text = "Ce produit est un lot composé de :",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
