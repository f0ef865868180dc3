/*
 * Defines the sharp warning icon, a filled triangle with an exclamation mark cut out of it, built
 * once on first read and then served from the file-level cache.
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

private var _warning: ImageVector? = null

public val Icons.Sharp.warning: ImageVector
  get() {
    val cached = _warning
    if (cached != null) return cached
    // A 24 by 24 viewport at 24dp, so path units equal dp.
    return Builder(name = "Sharp.Warning", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
      path(name = "", fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null,
          strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f, pathFillType = DefaultFillType) {
        // Triangle with its base from (1,21) to (23,21) and its apex at (12,2).
        moveTo(1.0f, 21.0f)
        horizontalLineToRelative(22.0f)
        lineTo(12.0f, 2.0f)
        lineTo(1.0f, 21.0f)
        close()
        // A 2 by 2 dot from (11,16) to (13,18), wound against the triangle so the nonzero fill
        // cuts it out.
        moveTo(13.0f, 18.0f)
        horizontalLineToRelative(-2.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(2.0f)
        close()
        // The same for the 2 by 4 bar from (11,10) to (13,14).
        moveTo(13.0f, 14.0f)
        horizontalLineToRelative(-2.0f)
        verticalLineToRelative(-4.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(4.0f)
        close()
      }
    }.build().also { _warning = it }
  }
