/*
 * Shows an empty-state message: an icon above a bold title and a smaller description, all centred
 * in one column. The icon and both texts are resource IDs that are resolved during composition.
 */
package com.torleria.designsystem.molecules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyState(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's `modifier` is applied to the icon, not the column, with 16dp of horizontal
        // padding added after it.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = modifier.padding(horizontal = 16.dp)
        )
        // The title is 19sp bold with 16dp padding on every side.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(16.dp),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The description also has 16dp padding, so it sits 32dp below the title (16dp under the
        // title plus 16dp above itself).
        Text(
            text = stringResource(description),
            modifier = Modifier.padding(16.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
