/*
 * An immutable item row with a drawable resource icon, where catName defaults to an empty string.
 */
package app.viewmodel2

import androidx.annotation.DrawableRes

data class AvailableItemViewModel(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int,
    val catName: String = ""
)
