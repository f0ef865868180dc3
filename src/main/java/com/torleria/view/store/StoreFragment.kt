package com.torleria.view.store

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreBinding
import app.store.view.UserStoreListView
import app.store2.StoreListSource
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.store.list.StoreListAdapter2
import com.torleria.presenter.store.list.StoreListGuestPresenter
import com.torleria.presenter.store.map.AnalyticsStoreSearch
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.os.callPhoneNumber
import com.torleria.view.os.createMapIntent
import com.torleria.view.store.detail.StoreDetailFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.store.StoreViewModelMarker
import com.torleria.viewmodel.store.UserStoreListItemViewModel

/**
 * The stores page that the lost card step opens: each store of the network with its address and
 * its status, where the customer can have a new card made; a store opens its page.
 */
class StoreFragment : BaseFragment(), UserStoreListView {

    private var binding: StoreBinding? = null

    private val presenter by lazy {
        StoreListGuestPresenter(SchedulerProvider.getInstance(), StoreListSource(StoreSourceAPI(requireContext())))
    }

    private val adapter = StoreListAdapter2(
        storeDetailCallback = { id -> addFragmentToStoreMainFromFragment(StoreDetailFragment.newInstance(id), "StoreDetailFragment") },
        storeSelectedCallback = {},
        storePhoneCallback = { phone -> callPhoneNumber(requireContext(), phone) },
        storeDriveToCallback = { latitude, longitude, address -> startActivity(createMapIntent(latitude, longitude, address)) }
    ).apply { showSelect = false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.storeDisplayModeSwitch?.hide()
        binding?.storeSearchView?.hide()
        binding?.autocompleteFragment?.setText(R.string.storeListTitle)
        binding?.storeFragmentContainer?.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StoreFragment.adapter
        })
        presenter.attach(this)
        presenter.refreshStores()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun setStores(stores: List<StoreViewModelMarker>, animateToBounds: Boolean) {
        adapter.submitList(stores)
        if (stores.isEmpty()) {
            binding?.storeFragmentContainer?.addView(TextView(requireContext()).apply { setText(R.string.storeListEmpty) })
        }
    }

    override fun showUserLocation(latitude: Double, longitude: Double) {
        adapter.setUserLocation(Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    override fun showStoreLocation(store: UserStoreListItemViewModel, userLat: Double?, userLng: Double?) {}

    override fun onSearchChanged(search: AnalyticsStoreSearch) {}

    override fun moveMapTo(latitude: Double, longitude: Double) {}

    companion object {
        fun newInstance() = StoreFragment()
    }
}
