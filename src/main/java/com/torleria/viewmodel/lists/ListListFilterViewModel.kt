/*
 * Keeps the list filter as mutable state that survives parcelling; the update methods change it in
 * place.
 */
package com.torleria.viewmodel.lists

import android.os.Parcelable
import com.torleria.view.lists.SortOrder
import kotlinx.parcelize.Parcelize

/** The filters of the customer lists: a name that the list titles are searched by, and the order. */
@Parcelize
data class ListListFilterViewModel(
    var listName: String? = null,
    var sortOrder: SortOrder = SortOrder.MOST_RECENT_SORT
) : Parcelable {

    /** The typed name is the query that the lists are searched by. */
    val query: String? get() = listName

    /**
     * Same effect as updateSearchQuery, except that it can never clear the name.
     */
    fun updateListName(listName: String) {
        this.listName = listName
    }

    /**
     * Replaces only the order; the name is kept.
     */
    fun updateSort(sortOrder: SortOrder) {
        this.sortOrder = sortOrder
    }

    /**
     * A null query clears the name, so query then returns null.
     */
    fun updateSearchQuery(searchQuery: String?) {
        listName = searchQuery
    }
}
