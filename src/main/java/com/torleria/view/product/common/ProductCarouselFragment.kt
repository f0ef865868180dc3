/*
 * A product blade, hidden by default, that subclasses specialise with a presenter, a title and
 * whether search is offered. A caller passes a keyword to updateSuggestion, and the presenter
 * loads it. Results come back as rows through showComparatorRows, or as products through
 * setProducts, and the view shows only when there are rows. A tap on a row opens the product's
 * detail in the store's main screen.
 */
package com.torleria.view.product.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProductCarouselBinding
import app.model.Product
import app.product2.toProductViewModel
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.product.common.ProductCarouselPresenter
import com.torleria.presenter.product.common.toCarouselModels
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.blade.ProductBladeAdapter
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.store.HomeActivity
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import samecategory.ProductSameCategoryView

/**
 * A titled product blade loaded by its presenter for a keyword, a product or a product's category: the products shown as
 * comparator rows (pictures, stock, prices). A tap on a product opens it; with the search enabled,
 * "show all" opens the search results for the keyword.
 */
abstract class ProductCarouselFragment : BaseFragment(), ProductSameCategoryView {

    private var binding: ProductCarouselBinding? = null

    /**
     * Created by the subclass on first use, attached in onViewCreated and detached in
     * onDestroyView.
     */
    protected val presenter: BasePresenter<ProductSameCategoryView> by lazy { createPresenter() }

    private val bladeAdapter by lazy { ProductBladeAdapter(::displayProduct, null, false) }

    /**
     * The last keyword asked for. It names the rows built by setProducts and feeds the show-all
     * search.
     */
    private var keyword: String = ""

    open fun isSearchEnabled(): Boolean = true

    abstract fun createPresenter(): BasePresenter<ProductSameCategoryView>

    abstract fun getLinkedTitle(keyword: String): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductCarouselBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        binding?.productCarousel?.layoutManager = LinearLayoutManager(requireContext())
        binding?.productCarousel?.adapter = bladeAdapter
        binding?.showAllProduct?.setOnClickListener {
            // The search intent carries the keyword as its data URI and is sent to HomeActivity.
            startActivity(Intent(Intent.ACTION_SEARCH, Uri.parse(keyword), requireContext(), HomeActivity::class.java))
        }
        // The blade stays hidden until rows arrive.
        view.hide()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** Loads the blade for a keyword (or a product id). */
    fun updateSuggestion(keyword: String) {
        // The subclass's presenter must be a ProductCarouselPresenter, or the cast below throws.
        this.keyword = keyword
        (presenter as ProductCarouselPresenter).loadCarousel(keyword)
    }

    /** Shows the given products in the blade. */
    fun setProducts(products: List<Product>?) {
        // Null or empty products hide the blade. Otherwise they become carousel rows under the
        // last keyword.
        if (products.isNullOrEmpty()) view?.hide()
        else showComparatorRows(toCarouselModels(products.map { toProductViewModel(it) }), keyword)
    }

    override fun showComparatorRows(rows: List<ComparatorDetailRow>, productId: String) {
        binding?.productCarouselTitle?.text = getLinkedTitle(productId)
        // "Show all" appears only with search enabled and a non-empty id.
        if (isSearchEnabled() && productId.isNotEmpty()) binding?.showAllProduct?.show() else binding?.showAllProduct?.hide()
        bladeAdapter.submitList(rows)
        view?.show()
    }

    /**
     * An unavailable service hides the blade rather than showing an error.
     */
    override fun showServiceUnavailable() {
        view?.hide()
    }

    private fun displayProduct(id: String, name: String) {
        addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(id), "ProductDetailFragment")
    }
}
