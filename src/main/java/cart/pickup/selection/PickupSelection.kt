/*
 * Models the pickup choice as a closed set of states: an index string, a chosen date, a chosen
 * hour, or nothing selected.
 */
package cart.pickup.selection

import com.torleria.domain.interactor.cart.impl.SelectableHour
import com.torleria.view.cart.pickup.viewmodel.SelectableDate

/* pickup date selection */
sealed class PickupSelection {
    data class IndexSelected(val index: String) : PickupSelection()
    data class DateSelected(val date: SelectableDate) : PickupSelection()
    data class HourSelected(val hour: SelectableHour) : PickupSelection()
    object Unselected: PickupSelection()
}
