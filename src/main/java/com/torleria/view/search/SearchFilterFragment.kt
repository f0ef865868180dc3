/*
 * Keeps the panel's state in three fields: the filter groups, the price range and the
 * availability. Changes go through the presenter, and displayFilters and showAvailability store
 * each new value and redraw. Sub-screens opened with this fragment as their target return through
 * onActivityResult, which passes each result on by its request code. Show results packs the
 * current fields into a fragment result on the parent manager and pops the panel. A product count
 * result from the parent updates the label while the view lives.
 */
package com.torleria.view.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.SearchFilterBinding
import com.torleria.R
import com.torleria.presenter.search.SearchFilterPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragmentFromFragment
import com.torleria.viewmodel.search.PriceRangeViewModel
import contract.SearchFilterView
import com.torleria.viewmodel.search.FilterAvailabilityViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * The filter panel of a product list: a row per filter group showing its chosen values; a row opens
 * the group's screen (the price slider for the price group), whose choice comes back here; the availability row opens
 * the availability filters the same way. "Show
 * results" sends the edited filters back as the list's filter result and closes the panel.
 */
class SearchFilterFragment : BaseFragment(), SearchFilterView {

    private var binding: SearchFilterBinding? = null

    private val presenter = SearchFilterPresenter()

    /**
     * Replaced on every redraw, so the list sent back by show results is always the latest one
     * drawn.
     */
    private var filters: List<SearchFilterViewModel> = emptyList()

    /**
     * Null until the price screen returns a range; after that it is sent back as is.
     */
    private var priceRange: PriceRangeViewModel? = null

    private var availability = FilterAvailabilityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty list and a default availability.
        filters = requireArguments().getParcelableArrayList<SearchFilterViewModel>(ARG_FILTERS) ?: emptyList()
        availability = requireArguments().getParcelable(ARG_AVAILABILITY) ?: FilterAvailabilityViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        presenter.attach(this)
        // Runs for each new view from the current fields, not from the arguments, so a panel that
        // returns from the back stack keeps its edits.
        presenter.updateFilterList(filters)
        presenter.setAvailabilityFilters(availability)
        binding?.available?.setOnClickListener {
            // The screen gets the current availability and reports back to onActivityResult under
            // its own request code.
            val screen = SearchFilterAvailabilityFragment.newInstance(availability)
            screen.setTargetFragment(this, SearchFilterAvailabilityFragment.REQUEST_CODE)
            addFragmentFromFragment(screen, SearchFilterAvailabilityFragment.TAG)
        }
        // Tied to the view's lifecycle, so it stops when the view goes; the count arrives as an
        // int and fills the label's string.
        parentFragmentManager.setFragmentResultListener("productCount", viewLifecycleOwner) { _, bundle ->
            binding?.filterViewLabel?.text = getString(R.string.searchResultNumber, bundle.getInt("PRODUCT_COUNT_KEY").toString())
        }
        binding?.showResults?.setOnClickListener {
            // The price range is sent even when null, and the filters go as an ArrayList so that
            // the bundle can hold them.
            parentFragmentManager.setFragmentResult(
                FILTER_REQUEST,
                bundleOf(
                    FILTER_ITEM_REQUEST to ArrayList(filters),
                    "filterOnline" to availability,
                    SearchFilterPriceFragment.EXTRA_PRICE_RANGE to priceRange
                )
            )
            parentFragmentManager.popBackStack()
        }
    }

    /** Called by the list when its filters change while the panel is open. */
    fun updateFilters(filters: List<SearchFilterViewModel>) {
        presenter.updateFilterList(filters)
    }

    override fun displayFilters(filters: List<SearchFilterViewModel>) {
        this.filters = filters
        // Without a view the list is still stored, and the next view draws it in onViewCreated.
        val layout = binding?.searchFilterOtherLayout ?: return
        // Rows are rebuilt from scratch, one per filter, and each tapped row opens its group
        // through the presenter.
        layout.removeAllViews()
        filters.forEach { filter ->
            layout.addView(FilterItemView(layout.context).apply {
                setFilter(filter)
                setOnClickListener { presenter.showFilter(filter) }
            })
        }
    }

    override fun refreshFilters(filters: List<SearchFilterViewModel>) {
        displayFilters(filters)
    }

    override fun showAvailability(availability: FilterAvailabilityViewModel) {
        this.availability = availability
        // The row's title, with how many of its filters are on.
        binding?.filterAvailabilityMoreIndicator?.text = if (availability.activeCount == 0) getString(R.string.searchFilterAvailability)
        else getString(R.string.searchFilterAvailabilityCount, getString(R.string.searchFilterAvailability), availability.activeCount)
    }

    override fun showAvailabilityFilters(availability: FilterAvailabilityViewModel) {
        showAvailability(availability)
    }

    override fun showFilter(filter: SearchFilterViewModel) {
        // The group with id "price" gets the price slider built from its items; any other group
        // gets a clone. Each kind has its own request code and tag.
        val screen = if (filter.id == "price") SearchFilterPriceFragment.newInstance(filter.items.orEmpty())
        else SearchFilterGroupFragment.newInstance(filter.clone())
        screen.setTargetFragment(this, if (filter.id == "price") SearchFilterPriceFragment.REQUEST_CODE else GROUP_REQUEST_CODE)
        addFragmentFromFragment(screen, if (filter.id == "price") SearchFilterPriceFragment.TAG else SearchFilterGroupFragment.TAG)
    }

    override fun updateFilter(filter: SearchFilterViewModel) {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are told apart by request code alone; the result code is never checked, and a
        // missing extra is ignored.
        when (requestCode) {
            GROUP_REQUEST_CODE -> data?.getParcelableExtra<SearchFilterViewModel>(SearchFilterGroupFragment.FILTER_RESULT_KEY)
                ?.let { presenter.updateFilter(it) }
            SearchFilterAvailabilityFragment.REQUEST_CODE -> data?.getParcelableExtra<FilterAvailabilityViewModel>(SearchFilterAvailabilityFragment.ARG_AVAILABILITY)
                ?.let { presenter.setAvailabilityFilters(it) }
            // The range is kept here for show results and also given to the presenter.
            SearchFilterPriceFragment.REQUEST_CODE -> data?.getParcelableExtra<PriceRangeViewModel>(SearchFilterPriceFragment.EXTRA_PRICE_RANGE)
                ?.let { priceRange = it; presenter.updatePriceRange(it) }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_FILTERS = "filters"
        private const val ARG_AVAILABILITY = "availability"
        /** The result keys that AbstractProductListFragment listens to. */
        private const val FILTER_REQUEST = "request_filter"
        private const val FILTER_ITEM_REQUEST = "request_filter_item"
        /**
         * Matched in onActivityResult for results from the group screens.
         */
        private const val GROUP_REQUEST_CODE = 457

        fun newInstance(filters: List<SearchFilterViewModel>, availability: FilterAvailabilityViewModel) =
            SearchFilterFragment().apply {
                arguments = bundleOf(ARG_FILTERS to ArrayList(filters), ARG_AVAILABILITY to availability)
            }
    }
}
