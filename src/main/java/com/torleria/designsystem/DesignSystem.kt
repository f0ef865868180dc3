/*
 * Shared Compose building blocks: a bordered clickable card, a collapsible section whose header
 * toggles its body, a red delete backdrop for swipe gestures, and three overloads that put a
 * marker before a line of text. The marker is an image resource, an optional vector icon, or a
 * colored shape. ExpandableSection holds the only state here, a saved boolean. It passes that flag
 * to ExpandableSectionTitle to pick the arrow and to AnimatedVisibility to show or hide the body.
 * The three text overloads share one layout: a start-aligned, vertically centered row where the
 * caller's modifier styles the text, not the row.
 */
package com.torleria.designsystem

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The clickable Card overload is experimental in Material, hence the opt-in. Padding and clip are
 * appended after the caller's modifier and before the Card's own border is drawn, so the 4 dp gap
 * sits outside the thin black border.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardWithBorder(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier.padding(4.dp).clip(RectangleShape),
        border = BorderStroke(0.5.dp, Color.Black),
    ) {
        content.invoke()
    }
}

@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    isExpanded: Boolean = false,
    textContainer: @Composable () -> Unit,
    expandableSectionContent: @Composable () -> Unit,
) {
    // isExpanded only seeds the first value. rememberSaveable then keeps the toggled state across
    // recomposition and recreation, so later changes to the argument have no effect.
    var isCurrentlyExpanded by rememberSaveable { mutableStateOf(isExpanded) }

    // The click handler covers the whole column, so a tap on the shown body or the divider also
    // collapses the section, not just a tap on the header.
    Column(
        modifier = modifier.clickable { isCurrentlyExpanded = !isCurrentlyExpanded }.fillMaxWidth(),
    ) {
        ExpandableSectionTitle(
            isExpanded = isCurrentlyExpanded,
            expandableSectionTitleContent = textContainer
        )
        // The body is composed only while visible or while its exit animation runs, so content
        // inside it is not kept alive when collapsed.
        AnimatedVisibility(
            visible = isCurrentlyExpanded,
            modifier = Modifier.fillMaxWidth(),
            content = { expandableSectionContent.invoke() }
        )

        // The divider is inset 8 dp on both sides and drawn below the body, so it moves down as
        // the section opens.
        if (showDivider) {
            Divider(
                color = Color.Black,
                modifier = Modifier.padding(horizontal = 8.dp),
                thickness = 0.75.dp,
            )
        }
    }
}

@Composable
fun ExpandableSectionTitle(
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    expandableSectionTitleContent: @Composable () -> Unit,
) {
    // Up arrow while open, meaning a tap collapses it, and down arrow while closed.
    val icon = when (isExpanded) {
        true -> Icons.Default.ExpandLess
        else -> Icons.Default.ExpandMore
    }

    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        expandableSectionTitleContent.invoke()
        // The weight of 1 takes all width left over after the title, which pushes the arrow to the
        // end edge whatever the title's length.
        Spacer(modifier = modifier.weight(1f))
        Image(
            imageVector = icon,
            contentDescription = "",
            modifier = modifier.size(32.dp),
        )
    }
}

/**
 * Fills whatever space it is given with red and places a white delete icon 6 dp from the end edge.
 * The icon shows as the row above it slides away.
 */
@Composable
fun SwipeToDeleteBackground() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Supprimer",
            modifier = Modifier.padding(end = 6.dp),
            tint = Color.White
        )
    }
}

/**
 * image is a drawable resource id loaded through painterResource. Icon tinting with
 * Color.Unspecified leaves the drawable's own colors.
 */
@Composable
fun TextWithDrawableStart(
    @DrawableRes image: Int,
    textToDisplay: String,
    modifier: Modifier = Modifier,
    tintColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = image),
            contentDescription = "",
            tint = tintColor
        )
        Text(
            text = textToDisplay,
            modifier = Modifier.padding(start = 2.dp).then(modifier),
            color = textColor,
            fontSize = fontSize
        )
    }
}

@Composable
fun TextWithDrawableStart(
    textToDisplay: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    tintColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, only the text is shown, still with its 2 dp start padding.
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = "",
                tint = tintColor
            )
        }
        Text(
            text = textToDisplay,
            modifier = Modifier.padding(start = 2.dp).then(modifier),
            color = textColor,
            fontSize = fontSize
        )
    }
}

/**
 * The marker is an empty box sized by shapeSize, clipped to shape and filled with tintColor. For
 * example, shapeSize = 8.dp with the default CircleShape gives an 8 dp colored dot before the
 * text.
 */
@Composable
fun TextWithDrawableStart(
    textToDisplay: String,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    shapeSize: Dp = Dp.Unspecified,
    tintColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(shapeSize).clip(shape).background(tintColor))
        Text(
            text = textToDisplay,
            modifier = Modifier.padding(start = 2.dp).then(modifier),
            color = textColor,
            fontSize = fontSize
        )
    }
}
