package com.torleria.view.product.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.x1_2
import androidx.compose.ui.text.font.o0_2
import androidx.compose.ui.unit.a0_2

/**
 * Holds the heading for a bundle product as a composable lambda, so it can be passed as content.
 */
object ProductDetailBundleComposables {
    val productDetailBundleLambda: @Composable () -> Unit = {
        Text(
            text = "Ce produit est un lot composé de :",
            color = x1_2.b.a(),
            fontSize = a0_2.m(16),
            fontWeight = o0_2.b.o()
        )
    }
}
