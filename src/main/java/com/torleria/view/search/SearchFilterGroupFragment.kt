/*
 * Shows one search filter category as a list, lets the user clear or apply its selections, and
 * hands the resulting category back to the fragment that opened it. The category travels as a
 * Parcelable in the fragment arguments from newInstance to the lazy searchFilterGroup property. In
 * onViewCreated the toolbar and list are prepared, then a presenter is created, attached and given
 * the category. The presenter answers through the SearchFilterGroupView callbacks, which set the
 * title, fill the list or return the result. The presenter exists only from onViewCreated on.
 */
package com.torleria.view.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFilterGroupBinding
import app.model.Screen
import app.model.Screen2
import contract.SearchFilterGroupView
import com.torleria.R
import com.torleria.presenter.search.SearchFilterGroupPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.invokeMenuAction
import com.torleria.view.utils.setupToolbar as setupActionBar
import com.torleria.viewmodel.search.SearchFilterItemViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel

class SearchFilterGroupFragment : BaseFragment(), SearchFilterGroupView {

    // Filter category passed through the fragment arguments
    private val searchFilterGroup: SearchFilterViewModel
            by lazy {
                // A missing key or a value of another type both give null from as?, and both end
                // in the exception; being lazy, this runs on first access in onViewCreated.
                requireArguments().get(FILTER_CATEGORY_KEY) as? SearchFilterViewModel
                    ?: throw  IllegalArgumentException("$FILTER_CATEGORY_KEY is missing or has the wrong type")
            }
    
    private lateinit var searchFilterPresenter: SearchFilterGroupPresenter
    /**
     * Set in onCreateView and cleared in onDestroyView so no view is held past its lifetime; every
     * use goes through ?. and does nothing while it is null.
     */
    private var binding: SearchFilterGroupBinding? = null

    override val screenTag: Screen? = Screen(Screen2.SEARCH_SORT_CATEGORY)

    private fun setupRecyclerView() {
        binding?.groupFilterList?.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            getDrawableFromFragment(
                R.drawable.divider_list_grey_light
            )
        )
        binding?.groupFilterList?.addItemDecoration(dividerItemDecoration)
        // The apply button takes the same path as the Up arrow: the presenter's showFilterGroup.
        binding?.applyFilters?.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(v: View?) {
        searchFilterPresenter.showFilterGroup()
    }

    private fun initPresenter() {
        searchFilterPresenter = SearchFilterGroupPresenter()
        searchFilterPresenter.attach(this)
    }
    
    private fun setupToolbar(view: View) {
        setupActionBar(requireActivity(), view, R.id.toolbar)?.setDisplayHomeAsUpEnabled(true)
    }

    override fun setEnabled(loading: Boolean) {
    }

    override fun setTitle(label: String) {
        binding?.groupLabel?.text = label
    }

    /**
     * The result goes straight to the target fragment's onActivityResult with RESULT_OK and the
     * category under FILTER_RESULT_KEY. With no target set, nothing is delivered, but the back
     * stack is still popped.
     */
    override fun returnFilterResult(filterGroup: SearchFilterViewModel) {
        targetFragment?.let { targetFragmentSub ->
            val targetRequestCodeSub = targetRequestCode
            Intent().also {
                it.putExtra(FILTER_RESULT_KEY, filterGroup)
                targetFragmentSub.onActivityResult(targetRequestCodeSub, Activity.RESULT_OK, it)
            }
        }
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun showText(localizedMessage: String) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFilterGroupBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Both the binding and the presenter's attachment are dropped before the superclass tears down
     * the view.
     */
    override fun onDestroyView() {
        binding = null
        searchFilterPresenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                invokeMenuAction {
                    searchFilterPresenter.showFilterGroup()
                }
            }
            R.id.filterClear -> {
                invokeMenuAction {
                    searchFilterPresenter.deselectAll()
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        setupRecyclerView()
        // The presenter is created only after the toolbar and list are ready, because
        // bindFilterGroup can call back into setTitle and setFilterValuesCounts at once.
        initPresenter()
        setHasOptionsMenu(true)
        searchFilterPresenter.bindFilterGroup(searchFilterGroup)
    }

    override fun setFilterValuesCounts(filterValuesCountList: List<SearchFilterItemViewModel>?) {
        // A null list leaves the current adapter in place; each non-null list replaces it with a
        // new adapter.
        if (filterValuesCountList != null) binding?.groupFilterList?.adapter =
            SearchFilterAdapter(filterValuesCountList)
    }
    
    companion object {

        const val TAG = "SearchFilterGroupFragment"
        const val FILTER_RESULT_KEY = "filterResult"
        private const val FILTER_CATEGORY_KEY = "KEY_FILTER_CATEGORY"

        /**
         * The only place the category is stored under the private key, so creating the fragment
         * any other way makes searchFilterGroup throw.
         */
        fun newInstance(searchFilterCategory: SearchFilterViewModel): SearchFilterGroupFragment {
            return SearchFilterGroupFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(FILTER_CATEGORY_KEY, searchFilterCategory)
                }
            }
        }
    }
}
