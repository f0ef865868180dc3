package app.viewmodel2

import androidx.annotation.v_2

/**
 * catName defaults to an empty string, so callers may omit it.
 */
data class AvailableItemViewModel(
    val id: String,
    val name: String,
    @v_2 val icon: Int,
    val catName: String = ""
)
