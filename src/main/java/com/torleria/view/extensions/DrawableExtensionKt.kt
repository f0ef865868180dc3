/*
 * Loads drawables by resource id, renders a tinted bitmap from one, and reads or replaces single
 * compound drawable slots of a TextView. Each setter reads the current four slots through the
 * index getters, swaps in one drawable, and writes all four back through applyCompoundDrawables,
 * so the other slots keep what they held.
 */
package com.torleria.view.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.appcompat.content.res.AppCompatResources

/**
 * Throws a NullPointerException when AppCompatResources cannot load the id.
 */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable {
    return AppCompatResources.getDrawable(this, drawableRes)!!
}

fun View.getDrawableFromView(@DrawableRes drawableRes: Int): Drawable {
    return context.getDrawableCompat(drawableRes)
}

fun Fragment.getDrawableFromFragment(@DrawableRes drawableRes: Int): Drawable {
    return requireContext().getDrawableCompat(drawableRes)
}

/**
 * Returns null when the drawable cannot be loaded; the drawable needs a positive intrinsic width
 * and height, since createBitmap throws on a size of zero or less.
 */
fun Context.createTintedBitmap(drawableRes: Int, color: String?): Bitmap? {
    val resourceDrawable = AppCompatResources.getDrawable(this, drawableRes) ?: return null
    return Bitmap.createBitmap(
        resourceDrawable.intrinsicWidth,
        resourceDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    ).apply {
        // The default colour is drawn without a tint
        if (color != null && color != "#f87b15") {
            // Any value other than null or the default must be a colour string parseColor accepts,
            // such as "#RRGGBB", or it throws.
            val colorInt = Color.parseColor(color)
            resourceDrawable.setColorFilter(PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN))
        }
        Canvas(this).apply {
            // Bounds match the bitmap so the drawable fills it exactly when drawn onto this
            // canvas.
            resourceDrawable.setBounds(0, 0, width, height)
        }.let {
            resourceDrawable.draw(it)
        }
    }
}

/**
 * Each getter reads one fixed index of compoundDrawablesRelative, and the setters pass that index
 * back in the same argument position, so a getter returns what its matching setter stored.
 */
val TextView.endDrawable: Drawable?
    get() = compoundDrawablesRelative[3]

val TextView.bottomDrawable: Drawable?
    get() = compoundDrawablesRelative[2]

val TextView.startDrawable: Drawable?
    get() = compoundDrawablesRelative[0]

val TextView.topDrawable: Drawable?
    get() = compoundDrawablesRelative[1]

/**
 * Replaces index 3 and passes indices 0, 1 and 2 back unchanged.
 */
fun TextView.setBottomDrawable(drawable: Drawable?) =
    applyCompoundDrawables(
        startDrawable,
        topDrawable,
        bottomDrawable,
        drawable
    )

fun TextView.setEndDrawable(drawable: Drawable?) =
    applyCompoundDrawables(
        startDrawable,
        topDrawable,
        drawable,
        endDrawable
    )

fun TextView.setStartDrawable(drawable: Drawable?) =
    applyCompoundDrawables(
        drawable,
        topDrawable,
        bottomDrawable,
        endDrawable
    )

fun TextView.setTopDrawable(drawable: Drawable?) =
    applyCompoundDrawables(
        startDrawable,
        drawable,
        bottomDrawable,
        endDrawable
    )

private fun TextView.applyCompoundDrawables(
    startDrawable: Drawable?,
    topDrawable: Drawable?,
    bottomDrawable: Drawable?,
    endDrawable: Drawable?
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        topDrawable,
        bottomDrawable,
        endDrawable
    )
}

/**
 * mutate gives this drawable its own state, so the color filter does not spread to other drawables
 * loaded from the same resource.
 */
fun Drawable.applyTint(color: Int, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) =
    mutate().setColorFilter(color, tintMode)
