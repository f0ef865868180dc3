/*
 * Holds one reusable composable lambda that draws an auto-mirrored back-arrow icon labelled
 * "Retour", ready to pass wherever icon content is expected.
 */
package com.torleria.view.store

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

object CardIconHolder {
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Retour"
        )
    }
}
