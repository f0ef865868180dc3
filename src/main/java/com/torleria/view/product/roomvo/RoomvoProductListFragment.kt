/*
 * Shows product search results in a RoomVo variant of the shared product list screen, with its own
 * toolbar title and no search button. provideRequestVM turns the fragment's current filter and
 * price state into a ProductListFlagInput. createViewModel builds a RoomvoProductPager from such
 * an input, backed by a keyword product repository. createListView returns the fragment itself as
 * the RoomVoMarker view.
 */
package com.torleria.view.product.roomvo

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torleria.R
import app.product2.ProductListFlagInput
import app.product2.ProductListInput
import app.search.KeywordProductListRepositoryImpl
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.view.os.MainThreadExecutor
import com.torleria.view.product.list.AbstractProductListFragment

/**
 * Display results list of product
 */
class RoomvoProductListFragment : AbstractProductListFragment<RoomvoProductPager, RoomVoMarker>(), RoomVoMarker {

    /**
     * override the toolbar title of the product result list
     * @param label The text to diplay into the toolbar
     */
    private fun setToolbarTitle(label: String){
        // requireActivity throws when the fragment is detached, and the cast assumes an
        // AppCompatActivity host.
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must become the support action bar before supportActionBar is read, so that
        // the up arrow is enabled on this toolbar.
        activity.setSupportActionBar(binding?.productListToolbar)
        val toolbar = (requireActivity() as AppCompatActivity).supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)
        binding?.productListTitle?.text = label
    }

    override val shouldDisplaySearchButton: Boolean
        // SearchButton should be hidden
        get() = false

    override fun provideRequestVM(): ProductListInput {
        // isEnabled is always true here, and toInt drops any fraction, so a price of 19.99 becomes
        // 19.
        return ProductListFlagInput(
            isEnabled = true,
            appliedFilters = activatedFilters,
            sortValue = filterSort,
            onlyOnline = filterOnlyOnline,
            deliveryAvailable = deliveryAvailability,
            inStoreStockAvailable = inStoreStockAvailability,
            priceRangeStart = priceRangeViewModel.minPrice.toInt(),
            priceRangeEnd = priceRangeViewModel.maxPrice.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // override the toolbar title
        val textTitleRoomvoToolbar = getString(R.string.searchRoomvoToolbar)
        // The title comes from a string resource and is applied each time the view is created.
        this.setToolbarTitle(textTitleRoomvoToolbar)
    }

    override fun createViewModel(searchInput: ProductListInput): RoomvoProductPager {
        // requireContext throws when the fragment is detached; the context is passed to
        // ProductSourceApi.
        val context = requireContext()
        return RoomvoProductPager(
            loadInput = searchInput,
            uiThreadExecutor = MainThreadExecutor(),
            searchProduct = KeywordProductListRepositoryImpl(ProductSourceApi(context))
        )
    }

    /**
     * The fragment itself implements RoomVoMarker, so it serves as the list view.
     */
    override fun createListView(): RoomVoMarker {
        return this
    }

    companion object{
        const val TAG = "RoomvoProductListFragment"

        /**
         * Takes no arguments, so the filters come from the state inherited from the base fragment.
         */
        fun newInstance() = RoomvoProductListFragment()
    }
}
