package app.chatbox.ui

import android.content.res.ColorStateList
import android.widget.ImageButton
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Sets tint on image and background of an [ImageButton].
 * Simplifies changing icons on runtime.
 */
internal fun ImageButton.setImageAndTints(
    @DrawableRes imageRes: Int,
    @ColorInt tint: Int,
    @ColorInt backgroundTint: Int
) {
    this.setImageResource(imageRes)
    // Each tint is a single color for every state and replaces any earlier tint list.
    this.imageTintList = ColorStateList.valueOf(tint)
    this.backgroundTintList = ColorStateList.valueOf(backgroundTint)
}
