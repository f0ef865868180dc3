/*
 * Puts the stores on a Google map held in a MapView, whose lifecycle this fragment forwards by
 * hand: create, resume, pause and destroy. Two asynchronous results meet here, the presenter's
 * store list and the map's readiness. The last list is kept, and markers are drawn whenever either
 * result arrives, so their order does not matter. Each marker carries its store model as a tag,
 * which the click listener reads back to swap the store card in a child container.
 */
package com.torleria.view.store.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.FragmentMapStoreBinding
import app.store.view.StoreMapView
import app.store2.StoreListSource
import app.viewmodel2.StoreUserDetailViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.store.map.AnalyticsStoreSearch
import com.torleria.presenter.store.map.StoreMapPresenter
import com.torleria.view.BaseFragment
import com.torleria.viewmodel.home.StoreMapViewModel

/**
 * The stores tab: the stores on the map, the user's store first shown in the card below it; a
 * marker shows its store's card, from which the user sets it as the store.
 */
class StoreMapFragment : BaseFragment(), StoreMapView {

    private var binding: FragmentMapStoreBinding? = null
    private var map: GoogleMap? = null
    /**
     * The last list received, kept so markers can be drawn if the map becomes ready after the list
     * arrives.
     */
    private var stores = listOf<StoreMapViewModel>()

    private val presenter by lazy {
        val source = StoreSourceAPI(requireContext())
        StoreMapPresenter(SchedulerProvider.getInstance(), StoreListSource(source), StoreUserRepository(source))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentMapStoreBinding.inflate(inflater, container, false)
        this.binding = binding
        // A MapView needs its lifecycle calls forwarded, starting here with the saved state.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMarkerClickListener { marker ->
                (marker.tag as? StoreMapViewModel)?.let { showStore(it) }
                // Returning false keeps the map's default handling, which moves the camera to the
                // marker and opens its info window.
                false
            }
            // Draws any list that arrived before the map was ready.
            showMarkers()
        }
        binding.refreshView.setOnRefreshListener { presenter.loadStores() }
        presenter.attach(this)
        // Attached before loading so the list has a view to reach.
        presenter.loadStores()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.detach()
        // The map view is destroyed while the binding can still reach it.
        binding?.mapView?.onDestroy()
        binding = null
        map = null
        super.onDestroyView()
    }

    /** The card of the given store, below the map. */
    fun showStore(store: StoreMapViewModel) {
        // replace keeps at most one card in the container, and each call swaps it.
        childFragmentManager.beginTransaction()
            .replace(R.id.mapItemFragmentContainer, StoreMapItemDetailFragment.newInstance(store), StoreMapItemDetailFragment.TAG)
            .commit()
    }

    /** The user's store changed: the stores are read again, and the card follows the new one. */
    fun resetDefaultStore() {
        // The card follows because showStores picks the selected store again.
        presenter.loadStores()
    }

    private fun showMarkers() {
        val map = map ?: return
        // Clears first so a reload does not pile new markers on top of the old ones.
        map.clear()
        stores.forEach { store ->
            map.addMarker(MarkerOptions().position(LatLng(store.latitude, store.longitude)).title(store.name))?.tag = store
        }
    }

    override fun showStores(stores: List<StoreMapViewModel>) {
        // Kept so the map can draw it later if it is not ready yet.
        this.stores = stores
        binding?.refreshView?.isRefreshing = false
        // After drawing, the card shows the store flagged as selected, or the first store if none
        // is; an empty list leaves the card unchanged.
        showMarkers()
        (stores.find { it.isSelected } ?: stores.firstOrNull())?.let { showStore(it) }
    }

    override fun clearMarkers() {
        map?.clear()
    }

    override fun showMarkerTitle(title: String) {
        showText(title)
    }

    override fun moveCamera(position: LatLng, zoom: Double?) {
        map?.moveCamera(CameraUpdateFactory.newLatLng(position))
    }

    override fun onSearchChanged(search: AnalyticsStoreSearch) {}

    override fun showSelectedStore(model: StoreUserDetailViewModel) {}

    override fun showServiceUnavailable() {
        // Ends the spinner so the list can be pulled again.
        binding?.refreshView?.isRefreshing = false
        Toast.makeText(requireContext(), R.string.loginErrorServiceUnavailable, Toast.LENGTH_LONG).show()
    }
}
