/*
 * Builds a store's page from a presenter made on first use from one shared store API source and
 * the user repositories. onCreateView attaches the presenter, requests the detail for the store id
 * in the arguments and starts a location request. Results come back through the map view's
 * methods, which fill in the sections, the loading state and the change of store. The distance is
 * drawn only when both user coordinates are known. The binding exists only between onCreateView
 * and onDestroyView, and every callback returns quietly outside that window.
 */
package com.torleria.view.store.detail

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.StoreDetailBinding
import app.store.view.StoreDetailMapView
import app.store2.StoreDataSource
import app.store2.StoreDetailSource
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.home.impl.StoreListRepository
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.store.detail.StoreDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.callPhoneNumber
import com.torleria.view.os.createMapIntent
import com.torleria.view.os.LocationListener
import com.torleria.view.os.LocationProvider
import com.torleria.view.store.detail.adapter.ContactAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleria.viewmodel.store.StoreDetailViewModel
import com.torleria.view.utils.closeOnBack
import com.torleria.view.utils.createLocation
import com.torleria.view.utils.formatDistanceLabel
import com.torleria.view.utils.getHtmlString

/**
 * A store's page: its address, hours, description and contacts, the route to it, and making it the
 * user's store. Once the device's location is allowed and known, the store's distance from it.
 */
class StoreDetailFragment : BaseFragment(), StoreDetailMapView, LocationListener {

    private var binding: StoreDetailBinding? = null
    /**
     * Read on first use; newInstance always sets it, and requireArguments throws for a fragment
     * created without arguments.
     */
    private val storeId by lazy { requireArguments().getInt(ARG_STORE_ID) }

    /**
     * Lazy because requireContext() only works once the fragment is attached; all four sources
     * share the one StoreSourceAPI.
     */
    private val presenter by lazy {
        val source = StoreSourceAPI(requireContext())
        StoreDetailPresenter(
            SchedulerProvider.getInstance(),
            UserInfoRepository(UserDatabase.get(requireContext()), UserShareRepository(requireContext())),
            StoreDetailSource(source),
            StoreUserRepository(source),
            StoreDataSource(source),
            StoreListRepository(source)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StoreDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        closeOnBack(binding.storeDetailToolbar)
        binding.storeDetailOpeningTitle.setText(R.string.storeMapOpeningTitle)
        binding.storeDetailImageTitle.setText(R.string.storeDetailImagesTitle)
        binding.storeDetailDescriptionTitle.setText(R.string.storeDetailDescriptionTitle)
        binding.storeDetailContactTitle.setText(R.string.storeDetailContactTitle)
        binding.storeDetailServicesTitle.setText(R.string.storeDetailServicesTitle)
        binding.storeDetailPickUpTitle.setText(R.string.deliveryPickUpMode)
        binding.storeDetailChangeToButton.setText(R.string.storeMapMyStore)
        binding.storeDetailDriveToButton.setText(R.string.storeUserNavigate)
        // Both stay hidden until the data allows a change of store and a location is known.
        binding.storeDetailChangeToButton.hide()
        binding.storeDetailPositionDistance.hide()
        // Pull-to-refresh repeats the same request for this store id.
        binding.storeDetailLoadingView.setOnRefreshListener { presenter.getStoreDetail(storeId) }
        // Attached before the first request so its results have a view to reach.
        presenter.attach(this)
        presenter.getStoreDetail(storeId)
        // The application context keeps the provider from holding the activity; nothing is read without the permission.
        LocationProvider(requireContext().applicationContext, this).requestLocation()
        return binding.root
    }

    /**
     * Only the latitude and longitude are passed on to the presenter.
     */
    override fun onLocationReceived(location: Location) = presenter.updateLocation(location.latitude, location.longitude)

    /** The distance stays hidden. */
    override fun onLocationUnavailable() = Unit

    override fun onDestroyView() {
        // The presenter is detached first, so no callback arrives after the binding is cleared.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun setEnabled(loading: Boolean) {
        binding?.storeDetailLoadingView?.isRefreshing = loading
    }

    /**
     * Redraws every section from the model, so it can run again on refresh without stacking views:
     * the service container is emptied and the contact list gets a new adapter.
     */
    override fun showStoreDetail(model: StoreDetailViewModel, userLat: Double?, userLng: Double?) {
        val binding = binding ?: return
        binding.storeDetailToolbar.title = model.name
        binding.storeDetailName.text = model.name
        binding.storeDetailAddress.text = model.address
        binding.storeDetailOpeningContent.text = model.hours
        binding.storeDetailHoursMessage.text = model.hoursMessage
        // A null message and an empty message both hide the line, leaving no blank gap.
        binding.storeDetailHoursMessage.visibility = if (model.hoursMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Both coordinates must be present; with either one missing, the distance label keeps its
        // state, which starts out hidden.
        if (userLat != null && userLng != null) showRoute(userLat, userLng, model.latitude, model.longitude)
        // The description is HTML and is rendered with no base URL in UTF-8.
        binding.storeDetailDescription.loadDataWithBaseURL(null, model.description, "text/html", "UTF-8", null)
        binding.storeDetailDriveToButton.setOnClickListener {
            startActivity(createMapIntent(model.latitude, model.longitude, model.address))
        }
        binding.storeDetailContactRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.storeDetailContactRecycler.adapter = ContactAdapter().apply { submitList(model.contacts) }
        // The label is built from an HTML string resource with the number of services as its
        // argument.
        binding.storeDetailServicesCountLabel.text = requireContext().getHtmlString(R.string.storeDetailServiceCountLabel, model.services.size)
        binding.storeDetailServiceContainer.removeAllViews()
        model.services.forEach { service ->
            binding.storeDetailServiceContainer.addView(ServiceItemView(requireContext()).apply { setService(service) })
        }
        // With no images, the pager keeps whatever adapter it already had.
        if (model.imageUrl.isNotEmpty()) binding.storeDetailImageLooper.adapter = ImagePagerAdapter(requireContext(), model.imageUrl)
        // Only the first contact feeds the welcome number and the call button; with no contacts,
        // both keep their layout defaults.
        model.contacts.firstOrNull()?.let { contact ->
            binding.storeDetailWelcomeNumber.text = contact.contactPhone
            binding.storeDetailWelcomeCallButton.setOnClickListener { callPhoneNumber(requireContext(), contact.contactPhone) }
        }
        // The button shows only for a store that is not already the user's and that the user may
        // manage; otherwise it is hidden, including on a redraw after a change.
        if (!model.isMyStore && model.canManageStore) {
            binding.storeDetailChangeToButton.show()
            // The name is passed along so the confirmation can name the new store.
            binding.storeDetailChangeToButton.setOnClickListener { presenter.changeStore(storeId, model.name) }
        } else {
            binding.storeDetailChangeToButton.hide()
        }
    }

    /** The store's distance from the device. */
    override fun showRoute(originLat: Double, originLng: Double, destLat: Double, destLng: Double) {
        // Returns without drawing once the view is destroyed.
        val distance = binding?.storeDetailPositionDistance ?: return
        // Builds two Location objects, the device first and the store second, and lets the helper
        // format the distance between them.
        distance.text = formatDistanceLabel(requireContext(), createLocation(originLat, originLng), createLocation(destLat, destLng))
        distance.show()
    }

    override fun showStoreTitle(title: String?) {
        binding?.storeDetailToolbar?.title = title
    }

    override fun showChangedStore(storeName: String?) {
        // The store is now the user's, so the button is hidden at once without waiting for a
        // reload.
        binding?.storeDetailChangeToButton?.hide()
        Toast.makeText(requireContext(), getString(R.string.storeDetailChanged, storeName), Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val ARG_STORE_ID = "storeId"

        /**
         * The id is passed only through the arguments, and the fragment reads it back lazily.
         */
        fun newInstance(storeId: Int) = StoreDetailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_STORE_ID, storeId) }
        }
    }
}
