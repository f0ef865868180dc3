package com.torleria.view.utils

import android.graphics.drawable.Drawable

/**
 * The action shown under a row swiped to the right: its icon and background colour.
 */
class LeftAction(val drawable: Drawable, val color: Int)
