/*
 * Shows the product list for a tint search. newInstance stores the chosen tint values in the
 * arguments, and provideRequestVM combines them with the base fragment's current filter state into
 * a TintFilterViewModel. createViewModel builds the SearchTintPagedDataSource that loads pages for
 * that input. The fragment serves as its own list view and turns off add-to-cart and the search
 * button. In onViewCreated it hides the brand detail block and sets up the toolbar.
 */
package com.torleria.view.tintable

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.data.RemoteDataSource
import app.model.Screen
import app.model.Screen2
import app.options.ProductApi
import app.product2.ProductListInput
import app.product2.TintFilterViewModel
import com.torleria.R
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.view.extensions.hide
import com.torleria.view.os.MainThreadExecutor
import com.torleria.view.product.list.AbstractProductListFragment

class SearchTintableFragment : AbstractProductListFragment<SearchTintPagedDataSource, TintableView>(), TintableView
{
    override val screenTag: Screen = Screen(Screen2.SCREEN_TINT_PRODUCTLIST)

    override val displayAddToCart: Boolean
        get() = false

    override val shouldDisplaySearchButton: Boolean
        get() = false

    override fun provideRequestVM(): ProductListInput
    {
        // A missing argument falls back to an empty list. The data source reads indices 0 to 3 of
        // this list, so callers should pass four entries through newInstance.
        val tintFilters = requireArguments().getStringArrayList(FILTERS_KEY)
                ?: emptyList()
        // activatedFilters, filterSort and the availability flags are read from the base fragment
        // at call time, so each new request reflects the current UI state.
        return TintFilterViewModel(tintFilters, activatedFilters, filterSort, 0, filterOnlyOnline, deliveryAvailability, inStoreStockAvailability)
    }

    override fun createViewModel(searchInput: ProductListInput): SearchTintPagedDataSource
    {
        // Fills the data source's uiThreadExecutor parameter.
        val networkExecutor = MainThreadExecutor()

        // A fresh API client is built from the context on every call.
        val productApi: ProductApi = RemoteDataSource(ProductSourceApi(requireContext()))

        return SearchTintPagedDataSource(searchInput, networkExecutor, productApi)
    }

    override fun createListView(): TintableView
    {
        // Returns itself, since the fragment implements TintableView.
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable, so the hide call is skipped when no binding is set.
        binding?.brandDetailLayout?.hide()
        setToolbarTitle(getString(R.string.searchTintableToolbar))
    }

    // The casts require the host to be an AppCompatActivity, otherwise they throw
    // ClassCastException. The toolbar becomes the action bar and shows the up arrow.
    private fun setToolbarTitle(label: String)
    {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding?.productListToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.productListTitle?.text = label
    }


    companion object
    {
        const val TAG = "SearchTintableFragment"
        // Private key shared by newInstance and provideRequestVM, so both must keep using it.
        private const val FILTERS_KEY = "filters"
        fun newInstance(filters: ArrayList<String>): SearchTintableFragment
            =
            SearchTintableFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(FILTERS_KEY, filters)
                }
            }

    }

}
