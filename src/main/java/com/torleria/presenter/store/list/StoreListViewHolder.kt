/*
 * Binds one selectable store item to a list row: name, address, image or placeholder, an optional
 * distance label, and a select icon whose drawable reflects the selected flag. Clicks on the row
 * and on the icon both go to the storeSelected callback.
 */
package com.torleria.presenter.store.list

import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.formatDistanceLabel
import com.torleria.viewmodel.store.StoreListItemViewModel
import app.store.list.SelectableStoreListItem

class StoreListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val storeImageView: ImageView = view.findViewById(R.id.storeItemImage)
    private val nameView: TextView = view.findViewById(R.id.storeItemName)
    private val addressView: TextView = view.findViewById(R.id.storeItemAddress)
    private val selectIconView: ImageView = view.findViewById(R.id.storeItemSelectIcon)
    private val distanceView: TextView = view.findViewById(R.id.storeItemPositionDistance)

    /**
     * location is the adapter's shared last location; null hides the distance label.
     */
    fun bind(
        store: SelectableStoreListItem,
        location: Location?,
        storeSelected: (item: StoreListItemViewModel, position: Int) -> Unit,
    ) {
        val storeViewModel = store.storeViewModel
        nameView.text = storeViewModel.name
        addressView.text = storeViewModel.address

        if (storeViewModel.imageUrl != null) {
            GlideHelper.getRequestManager(itemView.context)
                .load(storeViewModel.imageUrl)
                .placeholder(2131231131)
                .into(storeImageView)
        } else {
            // A pending load for this recycled view is cancelled before the placeholder is set, so
            // a late image cannot replace it.
            GlideHelper.getRequestManager(itemView.context).clear(storeImageView)
            storeImageView.setImageResource(2131231131)
        }

        // The distance is taken from the given position to the store's coordinates on each bind.
        if (location != null) {
            val storeLocation =
                Location("").apply {
                    latitude = storeViewModel.latitude
                    longitude = storeViewModel.longitude
                }

            distanceView.text = formatDistanceLabel(itemView.context, location, storeLocation)
            distanceView.show()
        } else {
            distanceView.hide()
        }

        // Item click
        itemView.setOnClickListener { storeSelected(storeViewModel, position) }

        // Select click
        if (store.selected) {
            // The icon shows state only, primary when selected and disabled otherwise; changing it
            // goes through updateSelection in the adapter.
            selectIconView.setImageDrawable(
                itemView.getDrawableFromView(R.drawable.ic_selected_store_primary),
            )
        } else {
            selectIconView.setImageDrawable(
                itemView.getDrawableFromView(R.drawable.ic_selected_store_disabled),
            )
        }
        // An icon tap is forwarded to the row's click, so both report the same store and position,
        // read when the click happens.
        selectIconView.setOnClickListener {
            itemView.performClick()
        }
    }
}
