/*
 * Resolves color resources to ARGB ints through ContextCompat, with View and Fragment variants
 * that pass their context to the Context version.
 */
package com.torleria.view.extensions

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun View.getColorFromView(@ColorRes color: Int): Int {
    return context.getColorCompat(color)
}

/**
 * Throws if the fragment is not attached, because requireContext has no context to return then.
 */
fun Fragment.getColorFromFragment(@ColorRes colorRes: Int): Int {
    return requireContext().getColorCompat(colorRes)
}
