package com.torleria.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFilterBinding
import com.torleria.view.BaseFragment
import com.torleria.viewmodel.search.FilterAvailabilityViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * The filter panel of a product list: each filter group with its selectable items. "Show results"
 * sends the edited filters back as the list's filter result and closes the panel.
 */
class SearchFilterFragment : BaseFragment() {

    private var binding: SearchFilterBinding? = null

    private var filters: List<SearchFilterViewModel> = emptyList()

    private val availability: FilterAvailabilityViewModel by lazy {
        requireArguments().getParcelable(ARG_AVAILABILITY) ?: FilterAvailabilityViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filters = requireArguments().getParcelableArrayList<SearchFilterViewModel>(ARG_FILTERS) ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        bindFilters()
        parentFragmentManager.setFragmentResultListener("productCount", viewLifecycleOwner) { _, bundle ->
            binding?.filterViewLabel?.text = bundle.getInt("PRODUCT_COUNT_KEY").toString()
        }
        binding?.showResults?.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                FILTER_REQUEST,
                bundleOf(
                    FILTER_ITEM_REQUEST to ArrayList(filters),
                    "filterOnline" to availability
                )
            )
            parentFragmentManager.popBackStack()
        }
    }

    /** Called by the list when its filters change while the panel is open. */
    fun updateFilters(filters: List<SearchFilterViewModel>) {
        this.filters = filters
        bindFilters()
    }

    private fun bindFilters() {
        val layout = binding?.searchFilterOtherLayout ?: return
        layout.removeAllViews()
        filters.forEach { filter ->
            layout.addView(TextView(layout.context).apply { text = filter.title })
            layout.addView(RecyclerView(layout.context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = SearchFilterAdapter(filter.items ?: mutableListOf())
            })
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_FILTERS = "filters"
        private const val ARG_AVAILABILITY = "availability"
        /** The result keys that AbstractProductListFragment listens to. */
        private const val FILTER_REQUEST = "request_filter"
        private const val FILTER_ITEM_REQUEST = "request_filter_item"

        fun newInstance(filters: List<SearchFilterViewModel>, availability: FilterAvailabilityViewModel) =
            SearchFilterFragment().apply {
                arguments = bundleOf(ARG_FILTERS to ArrayList(filters), ARG_AVAILABILITY to availability)
            }
    }
}
