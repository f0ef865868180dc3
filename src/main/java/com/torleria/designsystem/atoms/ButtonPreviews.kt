/*
 * Preview composables that render each AppButton variant (Primary, Secondary and Tertiary), once
 * with text only and once with an icon. Labels come either from literal strings or from string
 * resources, and icons come from drawable resources.
 */
package com.torleria.designsystem.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torleria.R

/**
 * onClick defaults to a no-op, so this preview can be called without arguments; every preview here
 * follows the same pattern.
 */
@Preview
@Composable
fun PDBPrimaryButtonPreview(onClick: () -> Unit = {}) {
    AppButton.Primary(
        text = "Retirer à Paris 18",
        enabled = true,
        onClick = onClick,
    )
}

@Preview
@Composable
fun PDBPrimaryButtonWithIconPreview(onClick: () -> Unit = {}) {
    AppButton.Primary(
        text = stringResource(R.string.productDetailAddToCart),
        enabled = true,
        icon = painterResource(R.drawable.ic_add_to_cart_white_23x24dp),
        iconSide = AppButton.IconSide.START,
        onClick = onClick,
    )
}

/**
 * This is the only preview that passes enabled = false, so it is the one that shows a button's
 * disabled look.
 */
@Preview
@Composable
fun PDBSecondaryButtonPreview(onClick: () -> Unit = {}) {
    AppButton.Secondary(
        text = "Livraison",
        enabled = false,
        onClick = onClick,
    )
}

/**
 * Every icon preview places the icon with IconSide.START.
 */
@Preview
@Composable
fun PDBSecondaryButtonWithIconPreview(onClick: () -> Unit = {}) {
    AppButton.Secondary(
        text = stringResource(R.string.download_invoice),
        enabled = true,
        icon = painterResource(R.drawable.ic_invoices),
        iconSide = AppButton.IconSide.START,
        onClick = onClick,
    )
}

@Preview
@Composable
fun PDBTertiaryButtonPreview(onClick: () -> Unit = {}) {
    AppButton.Tertiary(
        text = stringResource(R.string.put_aside),
        enabled = true,
        onClick = onClick,
    )
}

@Preview
@Composable
fun PDBTertiaryButtonWithIconPreview(onClick: () -> Unit = {}) {
    AppButton.Tertiary(
        text = stringResource(R.string.productDetailAddToList),
        enabled = true,
        icon = painterResource(R.drawable.ic_add_product_to_list_primary),
        iconSide = AppButton.IconSide.START,
        onClick = onClick,
    )
}
