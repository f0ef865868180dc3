package app.store.list

import com.torleria.viewmodel.store.StoreListItemViewModel

/**
 * A store list item that can be selected by the user.
 *
 * @param storeViewModel the item view model. See [StoreListItemViewModel]
 * @param selected if the User has selected it.
 */
data class SelectableStoreListItem(val storeViewModel: StoreListItemViewModel, var selected: Boolean = false) {

    // Two items are equal when they refer to the same store.
    override fun equals(other: Any?): Boolean {
        // isSelected is ignored, so the same store with a different selection state counts as
        // equal.
        return other != null && other is SelectableStoreListItem && other.storeViewModel.id == storeViewModel.id
    }

    override fun hashCode(): Int {
        return storeViewModel.id.hashCode()
    }
}
