/*
 * Builds the Material ButtonColors for each button variant from the app's colour resources,
 * resolved at composition. Each parameter can be overridden. ButtonDefaults.buttonColors takes
 * them positionally as background, content, disabled background and disabled content, so the
 * argument order in each call matters.
 */
package com.torleria.designsystem.atoms

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.torleria.R

/**
 * The default colours of the primary, secondary and tertiary buttons, as ButtonColors.java (the
 * compiled form of PDBButtonColors.kt, which Java cannot call into Compose from) sets them.
 */
object ButtonColorsDefaults {
    /**
     * When disabled, the primary button loses its fill and shows its text in the primary colour at
     * 0.38 alpha.
     */
    @Composable
    fun primary(
        containerColor: Color = colorResource(R.color.colorPrimary),
        contentColor: Color = colorResource(R.color.white),
        disabledContentColor: Color = colorResource(R.color.colorPrimary).copy(alpha = 0.38f),
        disabledContainerColor: Color = Color.Transparent,
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /**
     * Here the disabled defaults follow the other parameters. Passing contentColor as red also
     * makes the disabled content red at 0.38 alpha, and the disabled container equals whatever
     * container is passed.
     */
    @Composable
    fun secondary(
        containerColor: Color = colorResource(R.color.white),
        contentColor: Color = colorResource(R.color.colorPrimary),
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
        disabledContainerColor: Color = containerColor,
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun tertiary(
        containerColor: Color = colorResource(R.color.white),
        contentColor: Color = colorResource(R.color.greyDark),
        disabledContentColor: Color = colorResource(R.color.greyDark).copy(alpha = 0.38f),
        disabledContainerColor: Color = Color.Transparent,
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
