/*
 * Fills one store row from a StoreListItemViewModel: name, address, image, a badge for stores
 * whose kind is not NORMAL, a select icon and a distance label. Holders are recycled, so every
 * branch either shows an element with new content or hides or clears it, and nothing carries over
 * from the previous store. Badge colours come from the item's hex strings, with fixed fallbacks.
 * The distance appears only when the caller passes a location.
 */
package com.torleria.presenter.store.list

import android.graphics.Color
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.store.list.StoreKind
import com.torleria.R
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.invisible
import com.torleria.view.extensions.show
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.formatDistanceLabel
import com.torleria.view.utils.isHexColor
import com.torleria.viewmodel.store.StoreListItemViewModel

class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val storeImage: ImageView = view.findViewById(R.id.storeItemImage)
    private val storeName: TextView = view.findViewById(R.id.storeItemName)
    private val storeAddress: TextView = view.findViewById(R.id.storeItemAddress)
    private val selectIconLayout: View = view.findViewById(R.id.storeItemSelectIconLayout)
    private val distanceView: TextView = view.findViewById(R.id.storeItemPositionDistance)
    private val openingSoonView: TextView = view.findViewById(R.id.storeOpeningSoon)

    fun bind(
        store: StoreListItemViewModel,
        storeSelectedCallback: (Int) -> Unit,
        location: Location?,
        showSelect: Boolean
    ) {
        storeName.text = store.name
        storeAddress.text = store.address

        // A missing or non-hex string falls back to black, so Color.parseColor only receives
        // strings that passed isHexColor.
        val textColor = if (store.ctaTextColor != null && isHexColor(store.ctaTextColor))
            Color.parseColor(store.ctaTextColor)
        else
            ContextCompat.getColor(itemView.context, android.R.color.black)

        // The background follows the same rule and falls back to R.color.colorDestockYellow.
        val backgroundColor = if (store.ctaBackgroundColor != null && isHexColor(store.ctaBackgroundColor))
            Color.parseColor(store.ctaBackgroundColor)
        else
            ContextCompat.getColor(itemView.context, R.color.colorDestockYellow)

        // With no URL, any pending Glide request for the view is cleared before the fixed image is
        // set, so a late load for the previous store cannot replace it. The same image also serves
        // as the placeholder while a URL loads.
        store.imageUrl?.let {GlideHelper.getRequestManager(itemView.context).load(store.imageUrl).placeholder(2131231131).into(storeImage)}
            ?: run {
                GlideHelper.getRequestManager(itemView.context).clear(storeImage)
                storeImage.setImageResource(2131231131)
            }

        if(store.kind != StoreKind.NORMAL){
            openingSoonView.show()
            openingSoonView.setTextColor(textColor)
            openingSoonView.setBackgroundColor(backgroundColor)
            // A non-empty alternativeText takes precedence over the built-in labels. Otherwise
            // SOON shows the opening-soon string and every other kind that is not NORMAL shows
            // store_mtq.
            if(store.alternativeText.isNullOrEmpty()){
                if(store.kind == StoreKind.SOON){
                    openingSoonView.text =itemView.context.getString(R.string.store_opening_soon)
                } else{
                    openingSoonView.text = itemView.context.getString(R.string.store_mtq)
                }
            }else{
                openingSoonView.text = store.alternativeText
            }
        }else{
            openingSoonView.hide()
        }

        // Only NORMAL stores can be selected, and only while the adapter's showSelect is true.
        if (showSelect && store.kind == StoreKind.NORMAL) {
            selectIconLayout.show()
            selectIconLayout.setOnClickListener {
                storeSelectedCallback(store.id)
            }
        } else {
            // The listener is removed as well as the icon being hidden, so a recycled row cannot
            // report a store it no longer shows.
            selectIconLayout.setOnClickListener(null)
            selectIconLayout.invisible()
        }

        // Position distance
        if (location != null) {
            // The store's point is built from its coordinates with an empty provider name, and
            // formatDistanceLabel turns the two locations into the label text.
            val storeLocation = Location("")
            storeLocation.latitude = store.latitude
            storeLocation.longitude = store.longitude
            val labelText = formatDistanceLabel(itemView.context, location, storeLocation)
            distanceView.text = labelText
            distanceView.show()
        } else {
            distanceView.hide()
        }
    }
}
