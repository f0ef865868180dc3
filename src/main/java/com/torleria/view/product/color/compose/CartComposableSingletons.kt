/*
 * Stores composable lambdas as single object-level instances, so callers passing them into slots
 * reuse the same lambda across recompositions: a resource-backed title and a back-arrow icon.
 */
package com.torleria.view.product.color.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torleria.R

internal object CartComposableSingletons {

    // Lambdas

    val chromaticTitleLambda = @Composable {
        Text(
            text = stringResource(R.string.chromatic_title)
        )
    }

    val backButtonLambda = @Composable {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Retour en arri\u00e8re"
        )
    }

    /**
     * Emits no UI, so any slot given this lambda stays empty.
     */
    val placeholderLambda = @Composable {

    }
}
