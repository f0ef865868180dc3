/*
 * Shows the products of the cart as a titled list of blades, each of which can open its detail
 * page or open the add-to-cart dialog. The view is bound in onCreateView. In onViewCreated the
 * presenter, built from a scheduler and a GetCartProducts over ProductSourceAPI, is attached to
 * this fragment and started. showFilter, the FilterView callback, then fills the list. The
 * adapter's two click lambdas lead to displayProduct or addToCart. The binding is cleared in
 * onDestroyView, so calls that arrive later fall through the safe calls and do nothing.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.product2.StoreProductViewModel
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.domain.interactor.cart.impl.GetCartProducts
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.CartProductBladePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.extensions.hide
import com.torleria.view.product.blade.ProductBladeAdapter
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.search.AddSearchProductToCartFragment
import com.torleria.view.store.StoreProvider
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.product.AddProductToCartViewModel
import app.cart.view.FilterView
import app.databinding.CartProductBladeBinding
import usermode.UserMode

class CartProductBladeFragment : BaseFragment(), FilterView {

    companion object {
        const val TAG = "CartProductBladeFragment"
        fun newInstance(): CartProductBladeFragment {
            return CartProductBladeFragment()
        }
    }

    private var binding: CartProductBladeBinding? = null
    /**
     * Needs the host activity to implement StoreProvider, or the cast fails on first access. Being
     * lazy, it is first read when showFilter builds an adapter.
     */
    private val userMode: UserMode by lazy { (requireActivity() as StoreProvider).store }
    /**
     * Null until showFilter receives a non-empty title or list. It is then used as the analytics
     * content type and returned by getTitle.
     */
    private var contentType: String? = null

    /**
     * Lazy because requireContext only works once the fragment is attached. It is first touched in
     * onViewCreated.
     */
    private val presenter: CartProductBladePresenter by lazy {
        CartProductBladePresenter(
            SchedulerProvider.factory.create(),
            GetCartProducts(
                ProductSourceAPI(requireContext())
            )
        )
    }

    private fun addToCart(
        product: StoreProductViewModel,
    ) {
        // salesUnity falls back to storageUnity, then to an empty string. variantValue is the
        // value of the variant whose productID, as text, equals product.id, so productID 42
        // matches id "42". It is null when the product has no variants or none matches.
        val addProductToCartViewModel = AddProductToCartViewModel(
            product.id,
            product.name,
            product.priceHT,
            product.isOnlyBuyableInStore,
            product.isBuyableInStore,
            product.isDeliverable,
            salesUnity = product.salesUnity ?: product.storageUnity ?: "",
            commercialUnity = product.commercialUnity,
            commercialFactor = product.commercialFactor,
            storageUnity = product.storageUnity ?: "",
            conversionFactor = product.conversionFactor,
            isTintable = product.isTintable,
            null,
            null,
            null,
            from = "product_list",
            isVariant = product.isVariant,
            variantSort = product.variantSort,
            variantCode = product.variantCode,
            categoryId = product.categoryId,
            brand = product.brand,
            brandCode = product.brandCode,
            variantValue = product
                .variantProducts
                ?.find { value2 -> "${value2.productID}" == product.id }
                ?.value
        )

        // Opened as a dialog on the parent fragment manager, under a fixed tag.
        AddSearchProductToCartFragment
            .newInstance(addProductToCartViewModel)
            .show(
                parentFragmentManager,
                "AddSearchProductToCartFragment"
            )
    }

    /**
     * Pushes the detail screen for the product, then logs a "select_item" event with the current
     * contentType.
     */
    private fun displayProduct(productID: String, productName: String) {
        addFragment(
            ProductDetailFragment.newInstance(productID),
            "ProductDetailFragment"
        )
        // Analytics.
        AnalyticsTracker.getInstance().logProductDetailEvent(
            "select_item",
            productID,
            productName,
            "Lames",
            "Panier",
            contentType
        )
    }

    fun getTitle(): String? = contentType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CartProductBladeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so no view outlives the fragment's view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach runs before start, so the presenter already holds this view when start runs.
        with(presenter) {
            attach(this@CartProductBladeFragment)
            start()
        }
    }

    override fun showFilter(title: String, productList: List<ComparatorDetailRow>) {
        // The section is hidden only when both the title and the list are empty. An empty title
        // with rows still shows the rows.
        if (title.isEmpty() && productList.isEmpty()) {
            binding?.productCarouselContainer?.hide()
        } else {
            this.contentType = title
            binding?.productCarouselTitle?.text = title
            binding?.productCarousel?.layoutManager = LinearLayoutManager(requireContext())
            // Each call builds a new adapter with a fresh layout manager. The compact flag is read
            // from the store's user mode at that moment.
            binding?.productCarousel?.adapter = ProductBladeAdapter(
                { productID, productName ->
                    displayProduct(productID, productName)
                },
                { product ->
                    addToCart(product)
                },
                userMode.isCompact()
            ).apply { submitList(productList) }
        }
    }
}
