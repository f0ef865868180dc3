/*
 * Three public button composables that all call one private layout and differ only in their
 * default colours and borders. Colours and borders come from the caller, or else from
 * ButtonColorsDefaults and PDBButtonBorders. The enabled flag picks both the border and the
 * content colour, so text and icon fade together when disabled.
 */
package com.torleria.designsystem.atoms

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The text buttons of the design system, with an optional icon on either side of the text. Like
 * PDBIconButton, the variants differ only in their default colours and borders.
 */
object AppButton {
    /**
     * Only decides where the optional icon sits relative to the text.
     */
    enum class IconSide { START, END }

    @Composable
    private fun TextButton(
        text: String,
        enabled: Boolean,
        modifier: Modifier,
        icon: Painter?,
        iconSide: IconSide,
        colors: ButtonColors,
        borders: ButtonBorders,
        onClick: () -> Unit
    ) {
        // The border switches between the two strokes of ButtonBorders by enabled state, while
        // Button applies the enabled or disabled colours itself.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            border = if (enabled) borders.stroke else borders.disabled,
            colors = colors
        ) {
            // The icon is tinted with the same content colour as the text, read for the current
            // enabled state.
            val tint = colors.contentColor(enabled).value
            // With START the row is icon, 8dp gap, text; with END it is text, gap, icon. Without
            // an icon only the text shows and no gap is added.
            if (icon != null && iconSide == IconSide.START) {
                Icon(painter = icon, contentDescription = null, tint = tint)
                Spacer(Modifier.width(8.dp))
            }
            Text(text = text)
            if (icon != null && iconSide == IconSide.END) {
                Spacer(Modifier.width(8.dp))
                Icon(painter = icon, contentDescription = null, tint = tint)
            }
        }
    }

    /**
     * Defaults to the filled primary colours and no border; all three variants default iconSide to
     * START.
     */
    @Composable
    fun Primary(
        text: String,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        iconSide: IconSide = IconSide.START,
        colors: ButtonColors = ButtonColorsDefaults.primary(),
        borders: ButtonBorders = PDBButtonBorders.none(),
        onClick: () -> Unit
    ) = TextButton(text, enabled, modifier, icon, iconSide, colors, borders, onClick)

    @Composable
    fun Secondary(
        text: String,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        iconSide: IconSide = IconSide.START,
        colors: ButtonColors = ButtonColorsDefaults.secondary(),
        borders: ButtonBorders = PDBButtonBorders.secondary(),
        onClick: () -> Unit
    ) = TextButton(text, enabled, modifier, icon, iconSide, colors, borders, onClick)

    @Composable
    fun Tertiary(
        text: String,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        iconSide: IconSide = IconSide.START,
        colors: ButtonColors = ButtonColorsDefaults.tertiary(),
        borders: ButtonBorders = PDBButtonBorders.tertiary(),
        onClick: () -> Unit
    ) = TextButton(text, enabled, modifier, icon, iconSide, colors, borders, onClick)
}
