/*
 * Provides Compose previews that draw each PDBIconButton style enabled, using a drawable resource.
 * onClick defaults to a no-op so the preview tool can call each function without arguments.
 */
package com.torleria.designsystem.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.torleria.R

const val DisabledContentAlpha = 0.38f

@Suppress("UndocumentedPublicProperty")
@Preview
@Composable
fun PDBPrimaryButtonIconPreview(onClick: () -> Unit = {}) {
    // The empty content description gives the icon no spoken label. That is acceptable in a
    // preview but not on a real screen.
    PDBIconButton.Primary(
        icon = painterResource(R.drawable.ic_add_to_cart_white_23x24dp),
        contentDescription = "",
        enabled = true,
        onClick = onClick
    )
}

@Suppress("UndocumentedPublicProperty")
@Preview
@Composable
fun PDBSecondaryButtonIconPreview(onClick: () -> Unit = {}) {
    PDBIconButton.Secondary(
        icon = painterResource(R.drawable.roomvo),
        contentDescription = "",
        enabled = true,
        onClick = onClick
    )
}

@Suppress("UndocumentedPublicProperty")
@Preview
@Composable
fun PDBTertiaryButtonIconPreview(onClick: () -> Unit = {}) {
    PDBIconButton.Tertiary(
        icon = painterResource(id = R.drawable.ic_down_arrow),
        contentDescription = "",
        enabled = true,
        onClick = onClick
    )
}
