package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.databinding.StoreBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.R
import com.torleria.data.PDBService
import com.torleria.data.model.web.StoreAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import io.reactivex.disposables.Disposable

/**
 * The stores page that the lost card step opens: each store of the network with its address, its
 * phone number and its opening hours, where the customer can have a new card made.
 */
class StoreFragment : BaseFragment() {

    private var binding: StoreBinding? = null
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.storeDisplayModeSwitch?.hide()
        binding?.storeSearchView?.hide()
        binding?.autocompleteFragment?.setText(R.string.storeListTitle)
        val schedulers = SchedulerProvider.getInstance()
        loading = PDBService.create().flatMap { it.getDepots() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(::showStores) {
                FirebaseCrashlytics.getInstance().recordException(it)
                showStores(emptyList())
            }
    }

    override fun onDestroyView() {
        loading?.dispose()
        binding = null
        super.onDestroyView()
    }

    private fun showStores(stores: List<StoreAPI>) {
        val container = binding?.storeFragmentContainer ?: return
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        if (stores.isEmpty()) list.addView(TextView(requireContext()).apply { setText(R.string.storeListEmpty) })
        stores.sortedBy { it.label }.forEach { store ->
            list.addView(TextView(requireContext()).apply {
                text = listOfNotNull(store.label, store.address, "${store.zipCode} ${store.city}", store.phoneNumber, store.openingHours)
                    .joinToString("\n")
                setPadding(0, 0, 0, 24)
            })
        }
        container.removeAllViews()
        container.addView(ScrollView(requireContext()).apply { addView(list) })
    }

    companion object {
        fun newInstance() = StoreFragment()
    }
}
