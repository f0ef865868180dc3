package com.torleria.presenter.worksite.link.list

import app.viewmodel3.ListItemViewModel

/**
 * Equality ignores isSelected and every list field except id.
 */
data class SelectableListItem(val list: ListItemViewModel, var isSelected: Boolean = false) {

    // Two items are equal when they wrap the same list id.
    override fun equals(other: Any?): Boolean {
        return other?.let {
            it is SelectableListItem && it.list.id == list.id
        } ?: false
    }

    override fun hashCode(): Int {
        return list.id.hashCode()
    }
}
