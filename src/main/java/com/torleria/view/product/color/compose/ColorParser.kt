/*
 * Converts "#RRGGBB" or "#AARRGGBB" text to a packed ARGB Int; null, no leading '#', or any other
 * length throws IllegalArgumentException.
 */
package com.torleria.view.product.color.compose

import androidx.annotation.ColorInt
import androidx.annotation.Size

object ColorParser {
    @ColorInt
    fun parseColor(@Size(min = 1) colorString: String?): Int {
        if (colorString != null && colorString[0] == '#') {
            // Use a long to avoid rollovers on #ffXXXXXX
            var color = java.lang.Long.parseLong(colorString.substring(1), 16)
            // Six digits get full alpha: "#FF0000" parses to 0xFF0000 and becomes 0xFFFF0000 once
            // truncated to Int.
            if (colorString.length == 7) {
                // Set the alpha value
                color = color or -0x1000000
            } else if (colorString.length != 9) {
                throw IllegalArgumentException("Unknown color")
            }
            return color.toInt()
        }
        throw IllegalArgumentException("Unknown color")
    }
}
