/*
 * Holds a loading flag, the selectable dates and an error message.
 */
package app.pickup.state

import com.torleria.view.cart.pickup.viewmodel.SelectableDate

data class DateState(
    var isLoading: Boolean = false,
    val data: List<SelectableDate> = listOf(),
    val error: String = ""
)
