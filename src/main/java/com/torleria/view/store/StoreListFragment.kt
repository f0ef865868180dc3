/*
 * Lists the stores and lets a customer choose their own, with a card for the chosen store above
 * the list. Guest or customer mode picks the presenter, and the adapter forwards row actions to
 * detail, phone, directions and selection. The view asks for fine location on each creation. A
 * granted request starts the location provider, and the fix it returns is passed to the presenter
 * before a reload. Pull to refresh and a change of store both reload through the same presenter.
 */
package com.torleria.view.store

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.StoreListBinding
import app.store.view.UserStoreListView
import app.store2.StoreDataSource
import app.store2.StoreListSource
import com.google.android.libraries.places.api.model.Place
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.store.list.BaseStoreListPresenter
import com.torleria.presenter.store.list.StoreListAdapter2
import com.torleria.presenter.store.list.StoreListGuestPresenter
import com.torleria.presenter.store.list.StoreListPresenter
import com.torleria.presenter.store.map.AnalyticsStoreSearch
import com.torleria.view.BaseFragment
import com.torleria.view.os.callPhoneNumber
import com.torleria.view.os.createMapIntent
import com.torleria.view.os.LocationListener
import com.torleria.view.os.LocationProvider
import com.torleria.view.store.detail.StoreDetailFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.createLocation
import com.torleria.view.utils.formatDistanceLabel
import com.torleria.viewmodel.store.StoreViewModelMarker
import com.torleria.viewmodel.store.UserStoreListItemViewModel
import usermode.UserMode

/**
 * The stores as a list: for a customer, their store above and first, then the others nearest first, each one
 * set as theirs from its row; for a guest, all the stores by name. A row opens the store's page. Once the device's
 * location is allowed and known, the stores are sorted from it, with their distances.
 */
class StoreListFragment : BaseFragment(), UserStoreListView, LocationListener {

    private var binding: StoreListBinding? = null

    /**
     * Falls back to GUEST when the activity is not a StoreProvider, so the fragment also works
     * outside the home screen.
     */
    private val userMode by lazy { (activity as? StoreProvider)?.store ?: UserMode.GUEST }

    /** One for each view: a detached presenter cancels what it is asked later. */
    private lateinit var presenter: BaseStoreListPresenter

    /**
     * Lazy, so the callbacks read the presenter only when tapped, after onViewCreated has set it.
     */
    private val adapter by lazy {
        StoreListAdapter2(
            storeDetailCallback = { id -> addFragmentToStoreMainFromFragment(StoreDetailFragment.newInstance(id), "StoreDetailFragment") },
            storeSelectedCallback = { id -> (presenter as? StoreListPresenter)?.changeUserStore(id) },
            storePhoneCallback = { phone -> callPhoneNumber(requireContext(), phone) },
            storeDriveToCallback = { latitude, longitude, address -> startActivity(createMapIntent(latitude, longitude, address)) }
        ).apply { showSelect = !userMode.isGuest() }
    }

    /** The application context keeps the provider from holding the activity. */
    private val locationProvider by lazy { LocationProvider(requireContext().applicationContext, this) }

    /** Registered at creation, as a launcher must be; the device's location is read once it is allowed. */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) locationProvider.requestLocation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        StoreListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val source = StoreSourceAPI(requireContext())
        // Both presenters share one StoreSourceAPI; the customer one adds the user repository and
        // store data source that the chosen-store card needs.
        presenter = if (userMode.isGuest()) StoreListGuestPresenter(SchedulerProvider.getInstance(), StoreListSource(source))
        else StoreListPresenter(SchedulerProvider.getInstance(), StoreListSource(source), StoreUserRepository(source), StoreDataSource(source))
        b.storeListRecycler.adapter = adapter
        // The empty view takes the list's place whenever the adapter has no rows.
        b.storeListRecycler.setEmptyView(b.storeEmptyView)
        b.swipeRefreshLayout.setOnRefreshListener { presenter.refreshStores() }
        // Attached before the first refresh, so its answers reach this view.
        presenter.attach(this)
        presenter.refreshStores()
        // Asked on every view creation; a refusal leaves the list in its unsorted order.
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The stores are read again, sorted from the device's location. */
    override fun onLocationReceived(location: Location) {
        // The location is set before the reload, so the new list is already sorted from it.
        presenter.onLocationChanged(location)
        presenter.refreshStores()
    }

    /** The stores stay sorted as they are. */
    override fun onLocationUnavailable() = Unit

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** Sorts the stores from the place, nearest first, or back as they came without one. */
    fun sortFrom(place: Place?) = presenter.onPlaceSelected(place)

    /** A load ends the pull to refresh that asked for it. */
    override fun setEnabled(isEnabled: Boolean) {
        // Only a disabled state stops the refresh spinner; true leaves it as it is.
        if (!isEnabled) binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun setStores(stores: List<StoreViewModelMarker>, animateToBounds: Boolean) {
        // The list has no bounds to animate, so the flag is not used here.
        adapter.submitList(stores)
    }

    override fun showUserLocation(latitude: Double, longitude: Double) {
        // The adapter uses this location for the rows' distances.
        adapter.setUserLocation(createLocation(latitude, longitude))
    }

    /** The customer's store in the card above the list, with its distance once the location is known. */
    override fun showStoreLocation(store: UserStoreListItemViewModel, userLat: Double?, userLng: Double?) {
        val card = binding?.userStoreView ?: return
        card.storeName.text = store.name
        card.storeAddress.text = store.address
        // The distance label needs both coordinates; without them its text is cleared.
        card.storePositionDistance.text = if (userLat != null && userLng != null)
            formatDistanceLabel(requireContext(), createLocation(userLat, userLng), createLocation(store.latitude, store.longitude)) else null
        card.storePositionDistance.visibility = if (userLat != null) View.VISIBLE else View.GONE
        // The card opens the chosen store's detail, just as a row does.
        card.root.setOnClickListener { addFragmentToStoreMainFromFragment(StoreDetailFragment.newInstance(store.id), "StoreDetailFragment") }
        // The layout holding the card shows only once a chosen store has been received.
        binding?.storeListUserChoiceLayout?.visibility = View.VISIBLE
    }

    /**
     * Search events are not used by the list.
     */
    override fun onSearchChanged(search: AnalyticsStoreSearch) {}

    override fun moveMapTo(latitude: Double, longitude: Double) {
        // There is no map here, so a move scrolls back to the top of the list instead.
        binding?.storeListRecycler?.scrollToPosition(0)
    }

    /** The customer's store changed: the list is read again with the new one on top. */
    override fun close() = presenter.refreshStores()
}
