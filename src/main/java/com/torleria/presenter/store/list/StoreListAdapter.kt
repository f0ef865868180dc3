/*
 * Feeds selectable store items into a RecyclerView through ListAdapter, using StoreListDiff to
 * work out list changes. One shared last location is passed to every row when it binds, and
 * selection is changed in place by position.
 */
package com.torleria.presenter.store.list

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.R
import com.torleria.viewmodel.store.StoreListItemViewModel
import app.store.list.SelectableStoreListItem

class StoreListAdapter(private val storeSelected: (item: StoreListItemViewModel, position: Int) -> Unit) :
    ListAdapter<SelectableStoreListItem, StoreListViewHolder>(
        StoreListDiff.diffCallback,
    ) {
    /**
     * Null until setLastLocation is first called; rows bound before then hide their distance.
     */
    private var lastLocation: Location? = null

    override fun onBindViewHolder(
        holder: StoreListViewHolder,
        position: Int,
    ) {
        val store = getItem(position)
        holder.bind(store, lastLocation, storeSelected)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StoreListViewHolder =
        StoreListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_store_list,
                parent,
                false,
            ),
        )

    fun setLastLocation(location: Location) {
        lastLocation = location
        // The location affects every row's label, so all rows are rebound.
        notifyDataSetChanged()
    }

    fun updateSelection(
        position: Int,
        selected: Boolean,
    ) {
        // The item is changed in place rather than as a new list, so the row is redrawn explicitly
        // with notifyItemChanged.
        getItem(position).selected = selected
        notifyItemChanged(position)
    }
}
