/*
 * Draws a Material Button holding a single icon, in three styles that differ only in their default
 * colors and borders. Primary, Secondary and Tertiary forward every argument unchanged to the
 * private IconButton, so any change to shared behaviour goes there. Callers can still pass their
 * own colors or borders to any style.
 */
package com.torleria.designsystem.atoms

import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object PDBIconButton {
    @Composable
    private fun IconButton(
        icon: Painter,
        contentDescription: String,
        enabled: Boolean,
        modifier: Modifier,
        colors: ButtonColors,
        borders: ButtonBorders,
        onClick: () -> Unit
    ) {
        // The border has to be picked here from the enabled flag. Button applies ButtonColors for
        // each state by itself, but it takes only one fixed border.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            border = if (enabled) borders.stroke else borders.disabled,
            colors = colors
        ) {
            // The tint comes from the same ButtonColors content color for the current enabled
            // state, so the icon follows the button's color scheme. Reading .value during
            // composition means the icon is redrawn when that color changes.
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                tint = colors.contentColor(enabled).value
            )
        }
    }

    /**
     * Primary defaults to the primary color set and the none() border set.
     */
    @Composable
    fun Primary(
        icon: Painter,
        contentDescription: String,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonColorsDefaults.primary(),
        borders: ButtonBorders = PDBButtonBorders.none(),
        onClick: () -> Unit
    ) = IconButton(
        icon,
        contentDescription,
        enabled,
        modifier,
        colors,
        borders,
        onClick
    )

    /**
     * Secondary pairs the secondary colors with the secondary border set.
     */
    @Composable
    fun Secondary(
        icon: Painter,
        contentDescription: String,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonColorsDefaults.secondary(),
        borders: ButtonBorders = PDBButtonBorders.secondary(),
        onClick: () -> Unit
    ) = IconButton(
        icon,
        contentDescription,
        enabled,
        modifier,
        colors,
        borders,
        onClick
    )

    /**
     * Tertiary pairs the tertiary colors with the tertiary border set.
     */
    @Composable
    fun Tertiary(
        icon: Painter,
        contentDescription: String,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonColorsDefaults.tertiary(),
        borders: ButtonBorders = PDBButtonBorders.tertiary(),
        onClick: () -> Unit
    ) = IconButton(
        icon,
        contentDescription,
        enabled,
        modifier,
        colors,
        borders,
        onClick
    )
}
