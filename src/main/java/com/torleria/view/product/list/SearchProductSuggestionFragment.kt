/*
 * Product carousel fragment that shows search suggestions. Its presenter is built from a
 * factory-created scheduler provider and a ProductSearchRepositoryImpl over ProductSourceAPI. The
 * carousel title is made from the searched keyword.
 */
package com.torleria.view.product.list

import app.search.ProductSearchRepositoryImpl
import com.torleria.R
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.presenter.ProductSearchPresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.ProductCarouselPresenter
import com.torleria.view.product.common.ProductCarouselFragment

class SearchProductSuggestionFragment: ProductCarouselFragment() {

    /**
     * Turns on the search behaviour of the ProductCarouselFragment base.
     */
    override fun isSearchEnabled(): Boolean = true

    override fun createPresenter(): ProductCarouselPresenter {
        // A new presenter and repository are built on each call, and requireContext throws if the
        // fragment is not attached.
        return ProductSearchPresenter(
            SchedulerProvider.factory.create(),
            ProductSearchRepositoryImpl(ProductSourceAPI(requireContext()))
        )
    }

    override fun getLinkedTitle(keyword: String): String {
        // The keyword is inserted into the searchProductSuggestionTitle resource template.
        return getString(R.string.searchProductSuggestionTitle, keyword)
    }

    companion object {
        fun newInstance(): SearchProductSuggestionFragment {
            return SearchProductSuggestionFragment()
        }
        const val TAG = "SearchProductSuggestionFragment"
    }
}
