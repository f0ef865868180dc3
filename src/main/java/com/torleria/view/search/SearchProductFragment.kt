/*
 * A product-list screen for keyword search that builds on the shared paged list fragment, with
 * itself as the list view and SearchProductPresenter as the data source. The keywords live in the
 * fragment arguments, so newInstance, updateKeyword and getKeywords all go through that one bundle
 * entry, and provideRequestVM combines it with the current filter state into the query. Tapping
 * the search bar opens autocompletion in the secondary container. Back navigation either adds a
 * home screen or clears the whole back stack, depending on the top entry.
 */
package com.torleria.view.search

import app.model.Screen
import app.model.Screen2
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torleria.R
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.extensions.show
import com.torleria.view.os.MainThreadExecutor
import com.torleria.view.product.list.AbstractProductListFragment
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.store.HomeFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment
import contract.SearchProductView
import app.product2.ProductListInput
import app.product2.QuerySearchFilterViewModel

class SearchProductFragment : AbstractProductListFragment<SearchProductPresenter, SearchProductView>(), SearchProductView {

    /**
     * Identifies this screen as the search product list.
     */
    override val screenTag: Screen? = Screen(Screen2.SEARCH_PRODUCT_LIST)

    /**
     * The base list's search button stays off because this screen shows its own search bar widget.
     */
    override val shouldDisplaySearchButton: Boolean
        get() = false

    /**
     * The presenter posts its results through a main-thread executor and uses the inherited
     * searchProduct API.
     */
    override fun createViewModel(searchInput: ProductListInput) =
        SearchProductPresenter(searchInput, MainThreadExecutor(), searchProduct)

    override fun createListView(): SearchProductView = this

    /**
     * Reads the keywords stored by newInstance or updateKeyword, falling back to the default when
     * none are set.
     */
    private fun getKeywords() = requireArguments().getString(ARG_SEARCH_PRODUCT, "")

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding?.productListToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
        binding?.productListTitle?.setText(getString(R.string.searchTitle))
        binding?.searchIcon?.hide()
    }

    private fun bindKeywords(keywords: String) {
        binding?.searchWidget?.root?.show()
        binding?.searchWidget?.search?.setText(keywords)
        // Tapping the bar opens the autocompletion screen instead of editing the text in place.
        binding?.searchWidget?.search?.setOnClickListener(::onSearchBarClick)
    }

    /**
     * Autocompletion opens prefilled with the current bar text, on the secondary container and
     * with back navigation enabled.
     */
    private fun onSearchBarClick(v: View) {
        val text = binding?.searchWidget?.search?.text
        addFragmentToStoreSecondaryFromFragment(
            fragToAdd = SearchAutocompletion.newInstance(text.toString()),
            tag = SearchAutocompletion.TAG, enableBackNav = true)
    }

    /**
     * Each call reads the current keywords and filter fields again, so a query built after
     * updateKeyword or a filter change carries the new values.
     */
    override fun provideRequestVM(): ProductListInput = QuerySearchFilterViewModel(
        getKeywords(),
        activatedFilters = activatedFilters,
        sort = filterSort,
        shouldDisplayOnlineOnly = filterOnlyOnline,
        minPrice = priceRangeViewModel.minPrice.toInt(),
        maxPrice = priceRangeViewModel.maxPrice.toInt(),
        isDeliveryAvailable = deliveryAvailability,
        isInStoreStockAvailability = inStoreStockAvailability
    )

    /**
     * The keyword is written into the arguments before the list is refreshed, so getKeywords
     * returns it for the query built afterwards. Filters are reset first so the new search does
     * not start with the previous search's filters.
     */
    fun updateKeyword(keyword: String) {
        requireArguments().putString(ARG_SEARCH_PRODUCT, keyword)
        binding?.searchWidget?.search?.setText(keyword)
        resetFilters()
        refreshPagedList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow runs navigateBack, and the result still comes from the
        // superclass.
        if (item.itemId == android.R.id.home) {
            navigateBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboard()
        setupToolbar()
        // The shared list layout includes a brand header, which has no use on a keyword search.
        binding?.brandDetailLayout?.hide()
        bindKeywords(getKeywords())
    }

    /**
     * Requires at least one back stack entry, because the top entry is read at index count minus
     * one. If that entry is autocompletion, a fresh HomeFragment is added to the main container.
     * Otherwise the range is computed once, so one pop is queued for each entry present, which
     * empties the stack.
     */
    fun navigateBack() {
        if (requireFragmentManager().getBackStackEntryAt(requireFragmentManager().backStackEntryCount - 1).name == SearchAutocompletion.TAG) {
            addFragmentToStoreMainFromFragment(fragToAdd = HomeFragment.createInstance(), tag = "HomeFragment")
        } else {
            for (i in 0 until requireFragmentManager().backStackEntryCount) {
                requireFragmentManager().popBackStack()
            }
        }

    }

    companion object {
        private const val ARG_SEARCH_PRODUCT = "SEARCH_PRODUCT"
        const val TAG = "SearchProductFragment"

        /**
         * Keywords are kept in the arguments bundle so they are still there when the fragment is
         * recreated.
         */
        fun newInstance(keywords: String) =
            SearchProductFragment().apply {
                arguments = Bundle().apply { this.putString(ARG_SEARCH_PRODUCT, keywords) }
            }
    }
}
