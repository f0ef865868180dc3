/*
 * Loading flag, selectable hours grouped by string key in insertion order, and error text.
 */
package app.pickup.state

import com.torleria.domain.interactor.cart.impl.SelectableHour

data class HourState(
    val isLoading: Boolean = false,
    val data: LinkedHashMap<String, List<SelectableHour>>? = null,
    val error: String = ""
)
