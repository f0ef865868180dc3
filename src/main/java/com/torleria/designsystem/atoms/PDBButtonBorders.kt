/*
 * Factory functions returning remembered ButtonBorders for no border, a secondary style and a
 * tertiary style. Each disabled color defaults to the matching stroke color at 0.38 alpha.
 */
package com.torleria.designsystem.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torleria.R

object PDBButtonBorders {
    /**
     * Remembered without keys, so the same instance is reused on every recomposition; its stroke
     * is null, and disabled also defaults to null.
     */
    @Composable
    fun none() = remember { ButtonBorders() }

    /**
     * Keyed remember rebuilds the ButtonBorders only when the width or a color changes; with the
     * defaults, both strokes are 1.dp wide and use colorPrimary.
     */
    @Composable
    fun secondary(
        strokeWidth: Dp = 1.dp,
        stroke: Color = colorResource(R.color.colorPrimary),
        disabled: Color = colorResource(R.color.colorPrimary).copy(alpha = 0.38f),
    ) =
        remember(strokeWidth, stroke, disabled) {
            ButtonBorders(
                stroke = BorderStroke(strokeWidth, stroke),
                disabled = BorderStroke(strokeWidth, disabled),
            )
        }

    @Composable
    fun tertiary(
        strokeWidth: Dp = 1.dp,
        stroke: Color = colorResource(R.color.greyDark),
        disabled: Color = colorResource(R.color.greyDark).copy(alpha = 0.38f),
    ) =
        remember(strokeWidth, stroke, disabled) {
            ButtonBorders(
                stroke = BorderStroke(strokeWidth, stroke),
                disabled = BorderStroke(strokeWidth, disabled),
            )
        }
}
