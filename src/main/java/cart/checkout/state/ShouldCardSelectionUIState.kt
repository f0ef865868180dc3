/*
 * Holds the card selection flag state. A null data means neither true nor false has been set.
 */
package cart.checkout.state

data class ShouldCardSelectionUIState(
    val isLoading : Boolean = false,
    val data : Boolean? = null,
    val error: String = ""
)
