/*
 * Holds a button's border for enabled and disabled states; disabled falls back to the enabled
 * stroke.
 */
package com.torleria.designsystem.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable

@Immutable
data class ButtonBorders(
    val stroke: BorderStroke? = null,
    val disabled: BorderStroke? = stroke,
)
