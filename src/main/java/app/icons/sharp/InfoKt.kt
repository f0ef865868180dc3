/*
 * Defines the sharp info icon, a filled circle with an 'i' cut out of it, built on first read and
 * cached in a file-level variable so later reads reuse that instance.
 */
package app.icons.sharp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons

private var _info: ImageVector? = null

public val Icons.Sharp.info: ImageVector
  get() {
    val cached = _info
    if (cached != null) return cached
    // The viewport equals the 24dp default size, so one path unit maps to one dp.
    return Builder(name = "Sharp.Info", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
      path(name = "", fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null,
          strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f, pathFillType = DefaultFillType) {
        // Circle of radius 10 around (12,12): a cubic curve to (2,12), then three mirrored curves
        // through (12,22) and (22,12) back to (12,2).
        moveTo(12.0f, 2.0f)
        curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        close()
        // Bar from (11,11) to (13,17), drawn in the opposite direction to the circle so the
        // default nonzero fill leaves it as a hole.
        moveTo(13.0f, 17.0f)
        horizontalLineToRelative(-2.0f)
        verticalLineToRelative(-6.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(6.0f)
        close()
        // The same for the 2 by 2 dot from (11,7) to (13,9).
        moveTo(13.0f, 9.0f)
        horizontalLineToRelative(-2.0f)
        lineTo(11.0f, 7.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(2.0f)
        close()
      }
    }.build().also { _info = it }
  }
