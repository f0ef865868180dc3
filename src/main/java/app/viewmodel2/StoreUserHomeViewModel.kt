/*
 * Immutable data holder for a store's id, label and address.
 */
package app.viewmodel2

data class StoreUserHomeViewModel(
    val storeId: Int,
    val label: String,
    val address: String
)
