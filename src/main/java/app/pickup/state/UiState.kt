/*
 * Combines the date and hour states, each starting empty and not loading.
 */
package app.pickup.state

data class UiState(
    val dateState: DateState = DateState(),
    val hourState: HourState = HourState()
)
