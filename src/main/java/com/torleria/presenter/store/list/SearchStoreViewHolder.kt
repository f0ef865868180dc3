/*
 * Binds one store search result to a list row. It fills name and address, loads the image with
 * Glide, shows a badge for stores whose kind is not NORMAL, decides whether the select control is
 * shown and clickable, and writes a distance label when a current location is given. Every view is
 * set or reset on each bind, because recycled rows otherwise keep the previous store's state.
 */
package com.torleria.presenter.store.list

import android.graphics.Color
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.invisible
import com.torleria.view.extensions.show
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.formatDistanceLabel
import com.torleria.view.utils.isHexColor
import com.torleria.viewmodel.store.SearchStoreListItemViewModel
import app.store.list.StoreKind

class SearchStoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val storeImageView: ImageView = view.findViewById(R.id.storeItemImage)
    private val nameView: TextView = view.findViewById(R.id.storeItemName)
    private val addressView: TextView = view.findViewById(R.id.storeItemAddress)
    private val selectIconLayout: View = view.findViewById(R.id.storeItemSelectIconLayout)
    private val selectIconView: ImageView = view.findViewById(R.id.storeItemSelectIcon)
    private val distanceView: TextView = view.findViewById(R.id.storeItemPositionDistance)
    private val openingSoonView: TextView = view.findViewById(R.id.storeOpeningSoon)

    private fun onSelectClick(
        storeSelectedCallback: (Int) -> Unit,
        store: SearchStoreListItemViewModel,
        view: View,
    ) {
        storeSelectedCallback(store.id)
    }

    fun bind(
        store: SearchStoreListItemViewModel,
        storeSelectedCallback: (Int) -> Unit,
        location: Location?,
        selectable: Boolean,
    ) {
        nameView.text = store.name
        addressView.text = store.address

        // Color.parseColor throws on text it cannot read, so isHexColor guards it; a null or
        // unreadable value falls back to black text.
        val textColor =
            when {
                store.ctaTextColor == null -> ContextCompat.getColor(itemView.context, android.R.color.black)
                isHexColor(store.ctaTextColor) -> Color.parseColor(store.ctaTextColor)
                else -> ContextCompat.getColor(itemView.context, android.R.color.black)
            }

        // Same fallback rule as the text color, with colorDestockYellow as the default background.
        val backgroundColor =
            when {
                store.ctaBackgroundColor == null -> ContextCompat.getColor(itemView.context, R.color.colorDestockYellow)
                isHexColor(store.ctaBackgroundColor) -> Color.parseColor(store.ctaBackgroundColor)
                else -> ContextCompat.getColor(itemView.context, R.color.colorDestockYellow)
            }

        if (store.imageUrl != null) {
            GlideHelper.getRequestManager(itemView.context)
                .load(store.imageUrl)
                .placeholder(2131231131)
                .into(storeImageView)
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // store's image cannot arrive after this bind.
            GlideHelper.getRequestManager(itemView.context).clear(storeImageView)
            storeImageView.setImageDrawable(null)
        }

        val kind = store.kind

        // The badge takes the store's own CTA colors. Its text is alternativeText when present,
        // otherwise a string chosen by kind: SOON gets the opening-soon text and every other
        // non-NORMAL kind gets store_mtq.
        if (kind != StoreKind.NORMAL) {
            openingSoonView.show()
            openingSoonView.setTextColor(textColor)
            openingSoonView.setBackgroundColor(backgroundColor)

            if (store.alternativeText.isNullOrEmpty()) {
                if (kind == StoreKind.SOON) {
                    openingSoonView.text = itemView.context.getString(R.string.store_opening_soon)
                } else {
                    openingSoonView.text = itemView.context.getString(R.string.store_mtq)
                }
            } else {
                openingSoonView.text = store.alternativeText
            }
        } else {
            openingSoonView.hide()
        }

        // Select UI
        if (store.showPrintCta) {
            // This sets the primary icon; whether the layout stays visible is decided by the next
            // block, which makes it invisible unless the row is selectable and the store is
            // NORMAL.
            selectIconLayout.show()
            selectIconView.setImageDrawable(
                itemView.getDrawableFromView(R.drawable.ic_selected_store_primary),
            )
        }

        // Only NORMAL stores in a selectable list can be picked; a click reports just store.id to
        // the callback.
        if (selectable && kind == StoreKind.NORMAL) {
            selectIconLayout.show()
            selectIconLayout.setOnClickListener {
                onSelectClick(storeSelectedCallback, store, it)
            }
        } else {
            // The listener is removed so a recycled row cannot fire the previous store's callback.
            selectIconLayout.setOnClickListener(null)
            selectIconLayout.invisible()
        }

        // Distance
        if (location != null) {
            // The store's coordinates are wrapped in a Location so formatDistanceLabel can compare
            // them with the current position.
            val storeLocation =
                Location("").apply {
                    latitude = store.latitude
                    longitude = store.longitude
                }

            distanceView.text = formatDistanceLabel(itemView.context, location, storeLocation)
            distanceView.show()
        } else {
            distanceView.hide()
        }
    }
}
