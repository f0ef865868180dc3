/*
 * Shows a first-login store picker as a bottom sheet and hands the chosen store back to the parent
 * through a fragment result. Once its view exists, it expands the sheet, asks for fine location
 * permission and attaches the presenter. A granted permission leads to a device location request.
 * A refusal or a failed fix instead falls back to the location passed in the arguments. Either
 * path then loads stores, and the presenter calls back into showNearby, showCount and the location
 * methods to fill and update the adapter. A row tap marks the row and reveals the confirm area,
 * whose button posts the result and dismisses the sheet.
 */
package com.torleria.view.login

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import app.databinding.FragmentFirstLogInStorePickerBottonSheetBinding
import app.presentation.LocationView
import app.store.list.SelectableStoreListItem
import app.store2.StoreListSource
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.login.FirstLoginStorePickerPresenter
import com.torleria.presenter.store.list.StoreListAdapter
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.isVisible
import com.torleria.view.extensions.show
import com.torleria.view.os.LocationListener
import com.torleria.view.os.LocationProvider
import com.torleria.view.store.search.StoreSearchFragment
import com.torleria.viewmodel.store.StoreListItemViewModel

class FirstLoginStorePickerBottomSheetFragment : BottomSheetDialogFragment(), LocationView, LocationListener {

    // region BottomSheet
    private var binding: FragmentFirstLogInStorePickerBottonSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Lets the sheet draw behind the system bars and shrink when the keyboard opens, so the
        // search field stays reachable.
        dialog?.window?.let { window -> WindowCompat.setDecorFitsSystemWindows(window, false) }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        this.binding = FragmentFirstLogInStorePickerBottonSheetBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped so destroyed views are not kept alive; later presenter callbacks
        // then find a null binding and their safe calls do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container that holds this layout; its behavior is
        // expanded so the sheet opens at full height rather than at its peek height.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Presenter attachment happens in this same call, before the permission result can arrive,
        // so the result callback can already reach it.
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        presenter.attach(this)
        // With nested scrolling off, list scrolls are not passed to the bottom sheet behavior as
        // nested scroll events.
        binding?.storeList?.isNestedScrollingEnabled = false
        binding?.storeSearchView?.setOnClickListener(this::showStoreSearch)
    }

    private fun showStoreSearch(view: View) {
        // Swaps the search fragment into its container and hides the list, the search entry and,
        // if shown, the confirm area; selectPlace restores the first two.
        childFragmentManager.beginTransaction()
            .replace(R.id.storeSearchContainer, StoreSearchFragment.newInstance(), "StoreSearchFragment")
            .commit()
        binding?.storeSearchView?.hide()
        binding?.storeList?.hide()
        if (binding?.frameLayout!!.isVisible) {
            binding?.frameLayout?.hide()
        }
    }
    // endregion

    // region dependencies
    private val presenter: FirstLoginStorePickerPresenter by lazy {
        // Built on first access, which is presenter.attach in onViewCreated, so a context is
        // available for requireContext.
        FirstLoginStorePickerPresenter(
            SchedulerProvider.getInstance(),
            StoreListSource(StoreSourceAPI(requireContext()))
        )

    }
    private val locationManager: LocationProvider by lazy {
        // Uses the application context so the provider does not hold the fragment's context; the
        // fragment receives the results as its LocationListener.
        LocationProvider(requireContext().applicationContext, this)
    }
    // endregion

    // region creation
    companion object {
        const val TAG = "FirstLoginStorePickerBottomSheetFragment"
        const val STORE_SELECTED_REQUEST_KEY = "store_selected_request_key"
        const val STORE_SELECTED_BUNDLE_KEY = "store_selected_bundle_key"
        private const val LOCATION_BUNDLE_KEY = "location_bundle_key"

        /**
         * Callers must use this factory, because userLocation throws when the argument is missing
         * or is not a Location.
         */
        fun newInstance(location: Location): FirstLoginStorePickerBottomSheetFragment {
            val fragment = FirstLoginStorePickerBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable(LOCATION_BUNDLE_KEY, location)
            fragment.arguments = bundle
            return fragment
        }
    }
    // endregion

    // region list setup
    private val adapter = StoreListAdapter(this::storeSelected)

    private val userLocation :Location by lazy {
        // The type check followed by the safe cast turns both a missing key and a wrong type into
        // null, so either case throws with the key named.
        requireArguments().get(LOCATION_BUNDLE_KEY).takeIf { newAddressCard ->
            newAddressCard is Location
        } as? Location
            ?: throw IllegalArgumentException("$LOCATION_BUNDLE_KEY is missing or has the wrong type")
    }

    private fun storeSelected(viewModel: StoreListItemViewModel, position: Int) {
        binding?.frameLayout?.show()
        presenter.selectStore(viewModel, position)
        // Each tap replaces the button listener, so only the most recently tapped store is sent;
        // tapping row 3 after row 1 sends row 3.
        binding?.chooseStore?.setOnClickListener { view ->
            sendStoreSelection(viewModel, view)
        }
    }

    private fun sendStoreSelection(store: StoreListItemViewModel, view: View?) {
        // The parent listens under STORE_SELECTED_REQUEST_KEY and reads the converted store under
        // STORE_SELECTED_BUNDLE_KEY.
        setFragmentResult(STORE_SELECTED_REQUEST_KEY, bundleOf(STORE_SELECTED_BUNDLE_KEY to store.toStore()))
        dismiss()
    }


    /**
     * selectedPosition is always updated with true; previousPosition is updated with false only when
     * it is non-null.
     */
    override fun showCount(selectedPosition: Int, previousPosition: Int?) {
        // On the first selection there is no previous row, so only the new row is marked; tapping
        // 4 after 2 clears 2, then marks 4.
        if (previousPosition != null) {
            adapter.updateSelection(previousPosition, false)
        }
        adapter.updateSelection(selectedPosition, true)
    }

    override fun showLocation(storeCoord: Location) {
        adapter.setLastLocation(storeCoord)
    }

    // region location handling
    override fun onLocationUnavailable() {
        // Without a device fix, the argument location is passed as the store location before
        // loading.
        presenter.setStoreLocation(userLocation)
        presenter.loadStores()
    }

    override fun onLocationReceived(userLocation: Location) {
        // Here the parameter shadows the lazy property, so this is the fresh device fix, not the
        // argument location.
        presenter.setUserLocation(userLocation)
        presenter.loadStores()
    }
    /**
     * Registered while the fragment is constructed, since registerForActivityResult must run
     * before the fragment reaches the started state.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            locationManager.requestLocation()
        } else {
            presenter.setStoreLocation(userLocation)
            presenter.loadStores()
        }
    }

    override fun showText(localizedMessage: String) {
    }

    override fun setEnabled(isEnabled: Boolean) {
    }


    override fun showNearby(completeStoreList: List<SelectableStoreListItem>) {
        // The adapter is reassigned on every call, and the list is scrolled back to the top so a
        // new result set starts at its first item.
        binding?.storeList?.adapter = adapter
        adapter.submitList(completeStoreList)
        binding?.storeList?.layoutManager?.scrollToPosition (0)
    }
    override fun showPosition(currentUserStore: Any, latitude: Double, longitude: Double) {
        // Wraps the raw coordinates in a Location because the adapter only accepts that type.
        val location = Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        adapter.setLastLocation(location)
    }
    override fun centerMap(latitude: Double, longitude: Double) {
        // Like showPosition, only the coordinates are forwarded to the adapter.
        val location = Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        adapter.setLastLocation(location)
    }

    override fun showEmptyState() {
    }
    // endregion

    fun selectPlace(place: Place) {

        // Brings back the views that showStoreSearch hid; the search fragment itself stays in its
        // container.
        binding?.storeList?.show()
        binding?.storeSearchView?.show()
        presenter.onPlaceSelected(place)
    }

    override fun hideProgress() {
        TODO("Not yet implemented")
    }
}
