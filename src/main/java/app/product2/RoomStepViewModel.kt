/*
 * Holds one displayed step as an icon resource and a text resource, with an optional photo-icon
 * flag.
 */
package app.product2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RoomStepViewModel(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val displayPhotoIcon: Boolean = false
) {
    override fun toString(): String {
        return "RoomvoStepViewModel(icon=$icon, description=$description, displayPhotoIcon=$displayPhotoIcon)"
    }
}
