/*
 * Shows the product list for one store offer, using the shared product list fragment with a
 * toolbar titled after the offer and an HTML message area. newInstance stores the offer id and
 * title as arguments, and they are read lazily when first needed. provideRequestVM builds the list
 * request from the offer id and the current filters, and createViewModel wraps that request in a
 * presenter backed by the offer data source. The presenter reports messages back through
 * showMessage, because this fragment acts as its own MessageView.
 */
package com.torleria.view.storeinsert.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.message.view.MessageView
import app.model.Screen
import app.model.Screen2
import app.network.legacy.SearchProductDataSource
import com.torleria.data.source.offer.OfferDataSource
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.loadHtmlWithCss
import com.torleria.view.extensions.show
import com.torleria.view.os.MainThreadExecutor
import com.torleria.view.product.list.AbstractProductListFragment
import app.product2.KeywordFilterViewModel
import app.product2.ProductListInput

class StoreOfferDetailFragment : AbstractProductListFragment<StoreOfferDetailPresenter, MessageView>(),
                                 MessageView {

    ///////////////////////////////////////////////////////////////////////////
    // Companion
    ///////////////////////////////////////////////////////////////////////////

    companion object {

        const val TAG = "StoreOfferDetailFragment"
        private const val ARG_OFFER_ID = "offerId"
        private const val ARG_OFFER_TITLE = "offerTitle"

        /**
         * Only this factory puts the arguments that the lazy properties need; creating the
         * fragment without it makes those reads throw.
         */
        fun newInstance(offerId: String, offerTitle: String): StoreOfferDetailFragment {
            return StoreOfferDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_OFFER_ID, offerId)
                    putString(ARG_OFFER_TITLE, offerTitle)
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Attributes
    ///////////////////////////////////////////////////////////////////////////

    private val offerId by lazy { requireArguments().getString(ARG_OFFER_ID) ?: throw IllegalArgumentException("offer id missing") }
    /**
     * Like offerId, this is read at first use, in onViewCreated. requireArguments throws if there
     * is no bundle, and a missing key throws IllegalArgumentException.
     */
    private val offerTitle by lazy { requireArguments().getString(ARG_OFFER_TITLE) ?: throw IllegalArgumentException("offer title missing") }
    /**
     * Screen tag for this offer detail screen.
     */
    override val screenTag: Screen? = Screen(Screen2.SCREEN_OFFER_DETAIL)

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    private fun setupToolbar(offerTitle: String) {
        // The host activity must be an AppCompatActivity, or the cast throws.
        with(requireActivity() as AppCompatActivity) {
            // Makes the toolbar the activity's action bar, so the supportActionBar call on the
            // next line acts on this toolbar.
            setSupportActionBar(binding?.productListToolbar)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding?.productListTitle?.text = offerTitle
            binding?.searchIcon?.hide()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // MessageView
    ///////////////////////////////////////////////////////////////////////////

    override fun showMessage(message: String?) {
        // If the view is already gone, the message is dropped.
        val binding = this.binding ?: return
        // A null or empty message hides the whole message area instead of loading an empty page.
        if (message.isNullOrEmpty()) {
            binding.storeOfferLayout.hide()
        } else {
            binding.storeOfferLayout.show()
            // Wide viewport with overview mode lets the page scale to the screen width.
            binding.storeOfferWebView.settings.useWideViewPort = true
            binding.storeOfferWebView.settings.loadWithOverviewMode = true
            // Line breaks are removed before the HTML is loaded with the search.css stylesheet.
            binding.storeOfferWebView.loadHtmlWithCss(binding.storeOfferWebView, message.replace("\n", ""), "search.css")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // AbstractProductListFragment
    ///////////////////////////////////////////////////////////////////////////

    override val shouldDisplaySearchButton: Boolean
        get() = false

    /**
     * Rebuilt from the offer id and the current filter, sort and online-only values each time the
     * base class asks for it.
     */
    override fun provideRequestVM(): ProductListInput = KeywordFilterViewModel(
            offerId,
            activatedFilters,
            filterSort,
            0,
            filterOnlyOnline
    )

    ///////////////////////////////////////////////////////////////////////////
    // Fragment
    ///////////////////////////////////////////////////////////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, then the toolbar and the hidden brand area are adjusted. Each
        // binding access is null-safe, so a missing binding skips these steps.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(offerTitle)
        binding?.brandDetailLayout?.hide()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Presenter
    ///////////////////////////////////////////////////////////////////////////

    override fun createViewModel(searchInput: ProductListInput): StoreOfferDetailPresenter {
        return StoreOfferDetailPresenter(
                searchInput,
                MainThreadExecutor(),
                SearchProductDataSource(OfferDataSource(requireContext()))
        )
    }

    /**
     * The fragment acts as the presenter's MessageView, so messages arrive in showMessage above.
     */
    override fun createListView(): MessageView {
        return this
    }
}
