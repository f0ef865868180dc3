/*
 * Builds an outlined list icon as a Compose ImageVector and caches it in a file-level variable, so
 * the path is assembled on first access only. The getter returns the cached vector when present;
 * otherwise it builds a 24 by 24 viewport of filled rectangles (three square bullets on the left,
 * three bars on the right), stores the result and returns it.
 */
package app.icons.automirrored

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons

/**
 * Null until the getter first runs, then reused on each later read.
 */
private var cachedIcon: ImageVector? = null

public val Icons.AutoMirrored.Outlined.ListIcon: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // autoMirror set to true lets Compose flip the icon horizontally in right-to-left layouts,
        // so the bullets move to the right side.
        cachedIcon = ImageVector.Builder(name = "AutoMirrored.Outlined.List", defaultWidth = Dp(24.0f),
                defaultHeight = Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror =
                true).apply {
            // Shapes are filled black with stroke set to null, so the stroke width, cap, join and
            // miter values draw nothing.
            path(fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType) {
                // Traces a 2 by 2 square from x 3 to 5 and y 11 to 13: right 2, up 2, back to x 3,
                // down 2.
                moveTo(x = 3.0f, y = 13.0f)
                horizontalLineToRelative(dx = 2.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 3.0f, y = 11.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                // Same square shifted down to rows 15 to 17.
                moveTo(x = 3.0f, y = 17.0f)
                horizontalLineToRelative(dx = 2.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 3.0f, y = 15.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                // Top bullet, x 3 to 5 and y 7 to 9, reached with absolute lineTo calls instead of
                // a relative vertical step.
                moveTo(x = 3.0f, y = 9.0f)
                horizontalLineToRelative(dx = 2.0f)
                lineTo(x = 5.0f, y = 7.0f)
                lineTo(x = 3.0f, y = 7.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                // Bar from x 7 to 21, 14 wide, matching the middle bullet's rows 11 to 13.
                moveTo(x = 7.0f, y = 13.0f)
                horizontalLineToRelative(dx = 14.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 7.0f, y = 11.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                // Bar for rows 15 to 17 beside the lower bullet.
                moveTo(x = 7.0f, y = 17.0f)
                horizontalLineToRelative(dx = 14.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 7.0f, y = 15.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                // Top bar traced the other way round: down to y 9, right to x 21, up to y 7, back
                // to x 7.
                moveTo(x = 7.0f, y = 7.0f)
                verticalLineToRelative(dy = 2.0f)
                horizontalLineToRelative(dx = 14.0f)
                lineTo(x = 21.0f, y = 7.0f)
                lineTo(x = 7.0f, y = 7.0f)
                close()
                // These subpaths trace the same three bullets and three bars, with the same
                // coordinates, as the ones above.
                moveTo(x = 3.0f, y = 13.0f)
                horizontalLineToRelative(dx = 2.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 3.0f, y = 11.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                moveTo(x = 3.0f, y = 17.0f)
                horizontalLineToRelative(dx = 2.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 3.0f, y = 15.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                moveTo(x = 3.0f, y = 9.0f)
                horizontalLineToRelative(dx = 2.0f)
                lineTo(x = 5.0f, y = 7.0f)
                lineTo(x = 3.0f, y = 7.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                moveTo(x = 7.0f, y = 13.0f)
                horizontalLineToRelative(dx = 14.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 7.0f, y = 11.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                moveTo(x = 7.0f, y = 17.0f)
                horizontalLineToRelative(dx = 14.0f)
                verticalLineToRelative(dy = -2.0f)
                lineTo(x = 7.0f, y = 15.0f)
                verticalLineToRelative(dy = 2.0f)
                close()
                moveTo(x = 7.0f, y = 7.0f)
                verticalLineToRelative(dy = 2.0f)
                horizontalLineToRelative(dx = 14.0f)
                lineTo(x = 21.0f, y = 7.0f)
                lineTo(x = 7.0f, y = 7.0f)
                close()
            }
        }
        .build()
        // cachedIcon was assigned just above, so the non-null assertion holds here.
        return cachedIcon!!
    }
