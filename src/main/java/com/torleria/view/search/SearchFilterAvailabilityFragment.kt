/*
 * Shows three availability checkboxes, starting from the availability passed to newInstance. On
 * apply it builds a new FilterAvailabilityViewModel from the boxes, delivers it to the target
 * fragment's onActivityResult under ARG_AVAILABILITY and pops itself. The caller supplies the
 * target fragment and the request code through setTargetFragment.
 */
package com.torleria.view.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.SearchFilterAvailabilityBinding
import com.torleria.view.BaseFragment
import com.torleria.view.utils.closeOnBack
import com.torleria.viewmodel.search.FilterAvailabilityViewModel

/**
 * The availability filters of the filter panel, written from its binding: sold online, in stock in the store,
 * deliverable. Applying hands the choice back to the panel that opened it.
 */
class SearchFilterAvailabilityFragment : BaseFragment() {

    private var binding: SearchFilterAvailabilityBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchFilterAvailabilityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no availability passed, a default model is used, so the boxes start from its
        // values.
        val availability = requireArguments().getParcelable(ARG_AVAILABILITY) ?: FilterAvailabilityViewModel()
        binding?.run {
            closeOnBack(toolbar)
            hideProductOrderOnlyInStore.isChecked = availability.isOnline
            showProductOrderOnlyInStore.isChecked = availability.isInStoreStock
            showProductAvailableDelivery.isChecked = availability.isDeliveryAvailable
            applyFilters.setOnClickListener {
                // The boxes are passed in the same order in which they were read above.
                val chosen = FilterAvailabilityViewModel(hideProductOrderOnlyInStore.isChecked,
                    showProductOrderOnlyInStore.isChecked, showProductAvailableDelivery.isChecked)
                // When no target fragment was set nothing is delivered, yet the screen still
                // closes.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra(ARG_AVAILABILITY, chosen))
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SearchFilterAvailabilityFragment"
        /**
         * The caller sets this as the target request code and matches it in its onActivityResult.
         */
        const val REQUEST_CODE = 459
        const val ARG_AVAILABILITY = "availability"

        fun newInstance(availability: FilterAvailabilityViewModel) =
            SearchFilterAvailabilityFragment().apply { arguments = bundleOf(ARG_AVAILABILITY to availability) }
    }
}
