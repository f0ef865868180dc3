package com.torleria.view.product.list

import app.search.ProductSearchRepositoryImpl
import com.torleria.R
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.presenter.ProductSearchPresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.ProductCarouselPresenter
import com.torleria.view.BaseFragment

class SearchProductSuggestionFragment: BaseFragment() {

    override fun shouldShowSearchBar(): Boolean = true

    override fun createPresenter(): ProductCarouselPresenter {
        // This uses requireContext(), so the presenter can only be built while the fragment is
        // attached.
        return ProductSearchPresenter(
            SchedulerProvider.factory.create(),
            ProductSearchRepositoryImpl(ProductSourceApi(requireContext()))
        )
    }

    /**
     * The keyword is inserted into the searchProductSuggestionTitle string resource.
     */
    override fun buildTitle(keyword: String): String {
        return getString(R.string.searchProductSuggestionTitle, keyword)
    }

    companion object {
        fun newInstance(): SearchProductSuggestionFragment {
            return SearchProductSuggestionFragment()
        }
        const val TAG = "SearchProductSuggestionFragment"
    }
}
