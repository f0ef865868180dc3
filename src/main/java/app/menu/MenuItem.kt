/*
 * Immutable menu entry: a label, an optional drawable resource id, and the listener run on click.
 */
package app.menu

import android.view.View
import androidx.annotation.DrawableRes

data class MenuItem @JvmOverloads constructor(
    @get:JvmName("getLabel")
    val text: String,
    @DrawableRes
    @get:JvmName("getIconId")
    val icon: Int? = null,
    @get:JvmName("getClickListener")
    val onClickListener: View.OnClickListener
)
