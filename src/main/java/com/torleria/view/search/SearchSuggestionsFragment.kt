/*
 * Hosts the autocomplete suggestions screen, with a category child fragment and a product child
 * fragment inside a nested scroll view. A keyword that the parent fragment manager delivers under
 * "result_key" is passed to the presenter's loadSuggestions. showAutoComplete forwards a response
 * to the category child. The presenter is attached in onViewCreated and detached in onDestroyView.
 * Scrolling down clears focus from the fragment's root view.
 */
package com.torleria.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SearchSuggestionsBinding
import app.model.AutoCompleteResponse
import app.model.Product
import app.search.SearchSuggestionRepositoryImpl
import androidx.core.widget.NestedScrollView
import com.torleria.R
import com.torleria.data.source.search.SearchRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.search.AutoCompletePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.search.autocompletion.CategorySuggestionFragment
import com.torleria.view.product.list.SearchProductSuggestionFragment
import contract.AutoCompleteView

class SearchSuggestionsFragment : BaseFragment(), AutoCompleteView {
    /**
     * Lazy, so requireContext runs only on first use; touching the presenter before the fragment
     * is attached would throw.
     */
    private val autoCompletePresenter: AutoCompletePresenter by lazy {
        AutoCompletePresenter(SchedulerProvider.getInstance(),
            SearchSuggestionRepositoryImpl(
                requireContext().let {
                    com.torleria.data.source.search.SearchRepositoryImpl(
                        it
                    )
                })
        )
    }
    /**
     * Nullable and set to null in onDestroyView, so the fragment does not keep the destroyed view
     * hierarchy.
     */
    private var binding: SearchSuggestionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchSuggestionsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    @Deprecated("actually not used")
    override fun showProducts(products: MutableList<Product>?) {
        // Does nothing if the product container holds no child fragment.
        childFragmentManager.findFragmentById(R.id.suggestion_product_fragment)?.let {
            (it as SearchProductSuggestionFragment).setProducts(products)
        }
    }

    override fun showAutoComplete(autoCompleteResponse: AutoCompleteResponse) {
        childFragmentManager.findFragmentById(R.id.suggestion_categories_fragment)?.let {
            (it as CategorySuggestionFragment).onAutoCompleteResponse(autoCompleteResponse)
        }
    }

    override fun onDestroyView() {
        // The lazy presenter outlives the view; it is detached here and attached again if
        // onViewCreated runs for a new view.
        autoCompletePresenter.detach()
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = SearchSuggestionsFragment::class.java.simpleName

        /**
         * The apply block is empty, so the new fragment has no arguments.
         */
        fun newInstance(): SearchSuggestionsFragment {
            return SearchSuggestionsFragment().apply {
            }
        }

        private fun onKeywordResult(fragment: SearchSuggestionsFragment, string: String, bundle: Bundle) {
            // A missing "keyword_key" gives null, and then no load starts; the request key
            // argument is ignored.
            val res = bundle.getString("keyword_key")
            res?.let { fragment.autoCompletePresenter.loadSuggestions(it) }
        }

        private fun onScrollClearFocus(
            view: View,
            nestedScrollView: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Only downward scrolling clears focus: scrollY moving from 100 to 140 clears it,
            // while moving from 140 to 100 does not.
            if (scrollY > oldScrollY) {
                view.clearFocus()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed. A
        // later registration under the same key replaces this one.
        parentFragmentManager.setFragmentResultListener(
            "result_key", // Must match the "requestKey"
            viewLifecycleOwner
        ) { string, bundle -> onKeywordResult(this, string, bundle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The suggested categories and products are shown by their own screens in this one.
        if (childFragmentManager.findFragmentById(R.id.suggestion_categories_fragment) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.suggestion_categories_fragment, CategorySuggestionFragment.newInstance(), CategorySuggestionFragment.TAG)
                .add(R.id.suggestion_product_fragment, SearchProductSuggestionFragment.newInstance(), SearchProductSuggestionFragment.TAG)
                .commitNow()
        }
        autoCompletePresenter.attach(this)
        // The view passed on is the fragment's root view, and it is the one that loses focus.
        binding?.nestedScrollView?.setOnScrollChangeListener { nestedScrollView: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollClearFocus(
                view,
                nestedScrollView,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
    }
}
