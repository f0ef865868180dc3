package app.store.list

import com.torleria.viewmodel.store.StoreListItemViewModel

/**
 * A store list item that can be selected by the user.
 *
 * @param store the item view model. See [StoreListItemViewModel]
 * @param isSelected if the User has selected it.
 */
data class SelectableStoreListItem(val store: StoreListItemViewModel, var isSelected: Boolean = false) {

    // Two items are equal when they refer to the same store.
    override fun equals(other: Any?): Boolean {
        // isSelected is ignored, so the same store with a different selection state counts as
        // equal.
        return other != null && other is SelectableStoreListItem && other.store.id == store.id
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
