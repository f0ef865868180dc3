/*
 * Lazily builds a 24 by 24 dp filled icon showing a right-pointing arrow entering a frame that is
 * open on its left side, and exposes it as an extension property on Icons.AutoMirrored.Filled. The
 * first read assembles the image from one black path of two subpaths and stores it in a
 * file-private variable. Later reads return that stored instance. autoMirror lets the icon flip in
 * right-to-left layouts.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs, then holds the built icon.
 */
private var _exitToApp: ImageVector? = null

val Icons.AutoMirrored.Filled.ExitToApp: ImageVector
    get() {
        val cached = _exitToApp

        if (cached != null) {
            return cached
        }

        val newIcon = ImageVector.Builder(
            name = "AutoMirrored.Filled.ExitToApp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
            pathFillType = DefaultFillType
        ) {
            // First subpath, the arrow: the head tip lands at (16.5, 12) via 11.5,17 plus (5,-5).
            // The shaft spans x 3 to 12.67 between y 11 and 13.
            moveTo(10.09f, 15.59f)
            lineTo(11.5f, 17f)
            lineToRelative(5f, -5f)
            lineToRelative(-5f, -5f)
            lineToRelative(-1.41f, 1.41f)
            lineTo(12.67f, 11f)
            horizontalLineTo(3f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(9.67f)
            lineToRelative(-2.58f, 2.59f)
            close()
            // Second subpath, a 2-unit frame with an outer edge from 3 to 21 and an inner edge
            // from 5 to 19, with rounded outer corners. Its left side is cut between y 9 and 15,
            // where the arrow shaft passes in.
            moveTo(19f, 3f)
            horizontalLineTo(5f)
            curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(4f)
            horizontalLineToRelative(2f)
            verticalLineTo(5f)
            horizontalLineToRelative(14f)
            verticalLineToRelative(14f)
            horizontalLineTo(5f)
            verticalLineToRelative(-4f)
            horizontalLineTo(3f)
            verticalLineToRelative(4f)
            curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
            horizontalLineToRelative(14f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            verticalLineTo(5f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
        }.build()

        // Storing before returning sends later reads through the early return above.
        _exitToApp = newIcon
        return newIcon
    }
