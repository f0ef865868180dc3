/*
 * Bundles composable lambdas for a colour chart screen: title and placeholder text read from
 * string resources, a back-arrow icon with a fixed content description, and an empty slot that
 * draws nothing.
 */
package com.torleria.view.product.color.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torleria.R

/**
 * Members are stored lambdas, so they can be passed directly as slot parameters; string resources
 * resolve only when a lambda runs inside composition.
 */
object ChromaticColorChartComposables {
    
    /**
     * Title text
     */
    val titleComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.chromatic_title)
        )
    }
    
    /**
     * Back navigation icon
     */
    val backButtonComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Retour en arrière",
        )
    }
    /**
     * Empty content
     */
    val emptyChartComposable: @Composable () -> Unit = {}

    /**
     * Placeholder text for color data
     */
    val placeholderComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.chromatic_color_placeholder)
        )
    }
}
