/*
 * Binds one user store item to its row: it fills in the name, address and opening hours, shows the
 * distance from an optional device location, and wires the detail, call and drive-to buttons to
 * callbacks supplied by the caller. The services count appears only when it is positive. Both
 * visibility branches are set on each bind, so a recycled row does not keep the state of a
 * previous store.
 */
package com.torleria.presenter.store.list

import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.utils.formatDistanceLabel
import com.torleria.view.utils.getHtmlString
import com.torleria.viewmodel.store.UserStoreListItemViewModel

class StoreListViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    private val storeNameView: TextView = view.findViewById(R.id.storeDetailName)

    private val storeAddressView: TextView = view.findViewById(R.id.storeDetailAddress)

    private val openingHoursView: TextView = view.findViewById(R.id.userStoreItemOpeningContent)

    private val distanceView: TextView = view.findViewById(R.id.userStorePositionDistance)

    private val detailButton: Button = view.findViewById(R.id.userStoreDetailButton)

    private val callButton: Button = view.findViewById(R.id.userStoreCallButton)

    private val driveToButton: Button = view.findViewById(R.id.userStoreDriveToButton)

    private val servicesCountView: TextView = view.findViewById(R.id.userStoreItemServicesCount)

    fun bind(
        store: UserStoreListItemViewModel,
        location: Location?,
        storeDetailCallback: (storeId: Int) -> Unit,
        storePhoneCallback: (phoneNumber: String) -> Unit,
        storeDriveToCallback: (lat: Double, lon: Double, address: String) -> Unit
    ) {
        storeNameView.text = store.name
        storeAddressView.text = store.address
        openingHoursView.text = store.openingHours

        if (location != null) {
            // A temporary Location holding only the store's coordinates, so formatDistanceLabel
            // can compare it with the device location.
            val storeLocation = Location("").apply {
                latitude = store.latitude
                longitude = store.longitude
            }

            distanceView.text = formatDistanceLabel(itemView.context, location, storeLocation)
            distanceView.visibility = View.VISIBLE
        } else {
            // Hidden explicitly, since a recycled row may still show a distance from a previous
            // bind.
            distanceView.visibility = View.GONE
        }

        detailButton.setStartDrawable(itemView.getDrawableFromView(R.drawable.ic_store_detail_access_primary_16dp))
        callButton.setStartDrawable(itemView.getDrawableFromView(R.drawable.ic_phone_primary_color_16dp))
        driveToButton.setStartDrawable(itemView.getDrawableFromView(R.drawable.ic_near_me_primary_color_16dp))

        // Listeners are replaced on every bind, so clicks always report the store currently bound
        // to this row.
        detailButton.setOnClickListener { storeDetailCallback.invoke(store.id) }

        callButton.setOnClickListener {
            storePhoneCallback.invoke(store.storePhone)
        }

        driveToButton.setOnClickListener {
            // Passes the store's coordinates and address, not the device location.
            storeDriveToCallback.invoke(store.latitude, store.longitude, store.address)
        }

        // Zero or negative counts hide the label; e.g. 3 shows storeDetailServiceCountLabel
        // formatted with 3.
        if (store.servicesCount <= 0) {
            servicesCountView.hide()
        } else {
            servicesCountView.text = itemView.context.getHtmlString(
                R.string.storeDetailServiceCountLabel,
                store.servicesCount
            )
            // show() is needed because a previous bind may have hidden this recycled view.
            servicesCountView.show()
        }
    }
}
