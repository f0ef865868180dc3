/*
 * Feeds a RecyclerView with a mixed list of store rows and picks one of three holders from each
 * item's runtime type. getItemViewType and onCreateViewHolder must agree on the view-type
 * constants. onBindViewHolder binds only when the item and holder types match, and it passes the
 * constructor callbacks and the shared user location down to the holder. setUserLocation stores a
 * location and rebinds every row so that distances refresh, while submitted lists are diffed with
 * DIFF_CALLBACK.
 */
package com.torleria.presenter.store.list

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.viewmodel.store.SearchStoreListItemViewModel
import com.torleria.viewmodel.store.StoreListItemViewModel
import com.torleria.viewmodel.store.StoreViewModelMarker
import com.torleria.viewmodel.store.UserStoreListItemViewModel

/**
 * The values only need to be distinct, since they are what connect getItemViewType to
 * onCreateViewHolder.
 */
private const val VIEW_TYPE_USER = 0
private const val VIEW_TYPE_STORE = 1
private const val VIEW_TYPE_SEARCH = 2

class StoreListAdapter2(
    private val storeDetailCallback: (Int) -> Unit,
    private val storeSelectedCallback: (Int) -> Unit,
    private val storePhoneCallback : (String ) -> Unit,
    private val storeDriveToCallback:(Double, Double, String) -> Unit,
) : ListAdapter<StoreViewModelMarker, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This stays null until setUserLocation is called, and holders receive it on every bind.
     */
    private var userLocation: Location? = null
    var highlightEnabled = false
    var showSelect: Boolean = true

    override fun getItemViewType(position: Int): Int {
        // Only the two named types get their own constant, and any marker that is neither of them
        // gets VIEW_TYPE_STORE.
        return when (getItem(position)) {
            is UserStoreListItemViewModel -> VIEW_TYPE_USER
            is SearchStoreListItemViewModel -> VIEW_TYPE_SEARCH
            else -> VIEW_TYPE_STORE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both checks must hold, so when none of the three item and holder pairs match, nothing is
        // bound for that position.
        if (item is StoreListItemViewModel && holder is StoreViewHolder) {
            holder.bind(item, storeSelectedCallback, userLocation, showSelect)
            // The whole row opens details, while the select icon inside it reports through
            // storeSelectedCallback. The listener is set again on every bind, so a recycled row
            // reports the id of its current item.
            holder.itemView.setOnClickListener {
                storeDetailCallback(item.id)
            }
        } else if (item is UserStoreListItemViewModel && holder is StoreListViewHolder2) {
            // User rows get no row-level listener here, because their holder takes the detail,
            // phone and drive-to callbacks itself.
            holder.bind(item, userLocation, storeDetailCallback, storePhoneCallback, storeDriveToCallback)
        } else if (item is SearchStoreListItemViewModel && holder is SearchStoreViewHolder) {
            holder.bind(item, storeSelectedCallback, userLocation, showSelect)
            holder.itemView.setOnClickListener {
                storeDetailCallback(item.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_USER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_store_list, parent, false)
                StoreListViewHolder2(view)
            }
            VIEW_TYPE_SEARCH -> {
                // Search rows reuse the plain store layout but are bound by a different holder
                // class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_list, parent, false)
                SearchStoreViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_list, parent, false)
                StoreViewHolder(view)
            }
        }

    fun setUserLocation(location: Location) {
        userLocation = location
        // Every row is rebound rather than diffed, because only the location changed and each
        // holder recomputes its distance from it.
        notifyDataSetChanged()
    }


}

/**
 * Items are matched by id, while contents are compared by equality, so a store keeping its id is
 * rebound when other fields differ. Pairs that are not both StoreListItemViewModel or both
 * UserStoreListItemViewModel compare false and are never matched.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreViewModelMarker>() {
    override fun areContentsTheSame(
        oldItem: StoreViewModelMarker,
        newItem: StoreViewModelMarker
    ): Boolean {
        return if (oldItem is StoreListItemViewModel && newItem is StoreListItemViewModel) {
            oldItem == newItem
        } else if (oldItem is UserStoreListItemViewModel && newItem is UserStoreListItemViewModel) {
            oldItem == newItem
        } else {
            false
        } }

    override fun areItemsTheSame(
        oldItem: StoreViewModelMarker,
        newItem: StoreViewModelMarker
    ): Boolean {
        return if (oldItem is StoreListItemViewModel && newItem is StoreListItemViewModel) {
            oldItem.id == newItem.id
        } else if (oldItem is UserStoreListItemViewModel && newItem is UserStoreListItemViewModel) {
            oldItem.id == newItem.id
        } else {
            false
        } }
}
