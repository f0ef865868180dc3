/*
 * Shows one brand's page: a paged product list filtered by the brand's code, plus the brand's
 * description, logo and label loaded by a presenter. The brand code comes from the fragment
 * arguments written by newInstance. provideRequestVM puts that code into the search input, and
 * createViewModel wraps the input in a BrandSearchPresenter data source. In onViewCreated the
 * toolbar and layout are set up, and then the presenter is attached and asked for the brand
 * detail, which comes back through onLoginResult. onDestroyView detaches the presenter before the
 * view is torn down.
 */
package com.torleria.view.brand.detail

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.brand.BrandRepositoryImpl
import app.home.contract.AuthView
import app.model.Screen
import app.model.Screen2
import app.options.ProductApi

import com.torleria.data.source.brand.BrandRemoteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.brand.BrandDetailPresenter
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.extensions.loadHtmlWithCss
import com.torleria.view.extensions.show
import com.torleria.view.os.MainThreadExecutor
import com.torleria.view.product.list.AbstractProductListFragment
import com.torleria.view.product.list.AbstractProductPagedDataSource
import com.torleria.view.utils.GlideHelper

import java.util.concurrent.Executor

import app.product2.ProductListInput
import app.product2.QuerySearchFilterViewModel

class BrandDetailFragment :
    AbstractProductListFragment<BrandDetailFragment.BrandSearchPresenter, AuthView>(),
    AuthView {

    private val presenter = BrandDetailPresenter(
        SchedulerProvider.getInstance(),
        BrandRepositoryImpl(BrandRemoteSource())
    )
    /**
     * Read lazily on first use, so the arguments must already be set. A missing or non-String
     * value throws IllegalArgumentException, and because newInstance accepts null, passing null
     * there also fails here.
     */
    private val brandCode: String by lazy {
        requireArguments()[ARG_BRAND_CODE] as? String
            ?: throw IllegalArgumentException("$ARG_BRAND_CODE is missing or has the wrong type")
    }

    override val screenTag: Screen? = Screen(Screen2.BRAND_DETAIL)

    override fun createViewModel(searchInput: ProductListInput) =
        BrandSearchPresenter(searchInput, MainThreadExecutor(), searchProduct)

    override fun provideRequestVM(): ProductListInput {
        val activatedFilters = activatedFilters
        val filterSort = filterSort
        val onlyOnline = filterOnlyOnline
        val inStoreStock = inStoreStockAvailability
        // The brand code is passed as categoryCode, so the product query is scoped to this brand
        // through the category field.
        return QuerySearchFilterViewModel(
            categoryCode = brandCode,
            activatedFilters = activatedFilters,
            sort = filterSort,
            shouldDisplayOnlineOnly = onlyOnline,
            isInStoreStockAvailability = inStoreStock
        )
    }

    override fun createListView() = this

    override val shouldDisplaySearchButton: Boolean
        get() = false

    private fun setupToolbar() {
        val toolbar = requireActivity() as AppCompatActivity
        toolbar.setSupportActionBar(binding?.productListToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.productListToolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding?.brandDetailLayout?.show()
        binding?.storeOfferLayout?.hide()
        binding?.searchIcon?.hide()
        view.hideKeyboard()
        // The presenter is attached before the load starts and is detached in onDestroyView, which
        // ties it to the view's lifetime.
        presenter.attach(this)
        presenter.loadBrandDetail(brandCode)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onLoginCancelled() {
    }

    /**
     * A null description hides the HTML block, and a non-null one is rendered with brand.css. A
     * null or blank logo URL leaves the image view as it is; otherwise Glide loads the logo into
     * it.
     */
    override fun onLoginResult(logoUrl: String?, description: String?, brandLabel: String?) {
        if (description != null) {
            binding?.brandDetailDescription?.show()
            binding?.brandDetailDescription?.loadHtmlWithCss(
                binding?.brandDetailDescription!!,
                description,
                "brand.css"
            )
        } else {
            binding?.brandDetailDescription?.hide()
        }

        if (!logoUrl.isNullOrBlank()) {
            binding?.brandDetailImage?.show()
            binding?.brandDetailImage?.let {
                GlideHelper.getRequestManager(requireContext()).load(logoUrl).into(it)
            }
        }
        // A null label clears the title.
        binding?.productListTitle?.text = brandLabel
    }

    class BrandSearchPresenter(
        input: ProductListInput,
        uiThreadExecutor: Executor,
        searchProduct: ProductApi
    ) : AbstractProductPagedDataSource<AuthView>(input, uiThreadExecutor, searchProduct) {

        /**
         * Overrides the base flag with false, so no empty view is requested when a brand search
         * returns nothing.
         */
        override val showEmptyViewWhenNoSearchResult: Boolean
            get() = false

    }

    companion object Factory {

        const val TAG = "BrandDetailFragment"
        private const val ARG_BRAND_CODE = "brandCode"

        /**
         * Stores the code under the same argument key that brandCode reads.
         */
        fun newInstance(brandCode: String?) = BrandDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_BRAND_CODE, brandCode)
            }
        }
    }
}
