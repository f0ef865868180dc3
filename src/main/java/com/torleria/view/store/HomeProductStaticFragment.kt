/*
 * Shows a titled home-screen strip of products, loaded through a presenter that is given this
 * fragment as its StoreComparatorView. On view creation the presenter is attached and asked to
 * load. Later, showProductsWithTitle fills the strip with an adapter wired to this fragment's
 * detail and add-to-cart handlers. The view binding exists only between onCreateView and
 * onDestroyView, so every use of it is a safe call that does nothing once it is cleared.
 */
package com.torleria.view.store

import usermode.UserMode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product2.StoreProductViewModel
import app.store.view.StoreComparatorView
import app.databinding.HomeStoreProductStaticBinding
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.home.impl.ProductRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreProductStaticPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.extensions.show
import com.torleria.view.product.blade.ProductBladeAdapter
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.product.AddProductToCartViewModel

class HomeProductStaticFragment : BaseFragment(), StoreComparatorView {

    private var binding: HomeStoreProductStaticBinding? = null

    /**
     * Built on first access, which happens in onViewCreated, so requireContext() runs while the
     * fragment is attached. The repository reads through a ProductSourceApi bound to that context.
     */
    private val storeProductStaticPresenter: StoreProductStaticPresenter by lazy {
        val sourceApi = ProductSourceApi(requireContext())
        val repository = ProductRepository(sourceApi)
        StoreProductStaticPresenter(SchedulerProvider.factory.create(), repository)
    }

    // Comparator callbacks
    private val userMode: UserMode by lazy { (requireActivity() as StoreProvider).store }

    /**
     * Logs a select_item analytics event with fixed blade labels, then pushes the product detail
     * screen for the same id.
     */
    private fun displayProduct(productId: String, productName: String) {
        AnalyticsTracker.getInstance().logProductDetailEvent(
            eventName = "select_item",
            productID = productId,
            productName = productName,
            type = "Lames",
            location = "Home",
            position = "Lame personnalisée"
        )
        addFragment(
            ProductDetailFragment.newInstance(
                productId
            ), "ProductDetailFragment"
        )
    }

    /**
     * Copies the row into the add-to-cart model. salesUnity falls back to storageUnity and then to
     * an empty string. variantValue comes from the first variant whose numeric productID, as text,
     * equals id. For example, id "42" matches productID 42, and no match gives null.
     */
    private fun addToCart(product: StoreProductViewModel) {
        with(product) {
            openAddToCartSheet(
                AddProductToCartViewModel(
                    id = id,
                    name = name,
                    priceHT = priceHT,
                    isOnlyBuyableInStore = isOnlyBuyableInStore,
                    isBuyableInStore = isBuyableInStore,
                    isDeliverable = isDeliverable,
                    salesUnity = salesUnity ?: storageUnity ?: "",
                    commercialUnity = commercialUnity,
                    commercialFactor = commercialFactor,
                    storageUnity = storageUnity ?: "",
                    conversionFactor = conversionFactor,
                    isTintable = isTintable,
                    null,
                    null,
                    null,
                    from = "product_list",
                    isVariant = isVariant,
                    variantSort = variantSort,
                    variantCode = variantCode,
                    categoryId = categoryId,
                    brand = brand,
                    brandCode = brandCode,
                    variantValue = variantProducts?.firstOrNull { it.productID.toString() == id }?.value
                )
            )
        }
    }

    /**
     * Builds a new adapter on every call. Compact mode is read from the hosting activity, which
     * must implement StoreProvider or the cast in userMode throws.
     */
    override fun showProductsWithTitle(title: String, storeProductList: List<ComparatorDetailRow>) {
        binding?.container?.show()
        // Setup RecyclerView Adapter
        val adapter = ProductBladeAdapter(
            ::displayProduct,
            ::addToCart,
            userMode.isCompact()
        )
        adapter.submitList(storeProductList)
        binding?.textView?.text = title
        binding?.recycler?.adapter = adapter
    }

    private fun loadProducts() {
        storeProductStaticPresenter.loadStoreProductStatic()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeStoreProductStaticBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Detaching the presenter stops it from calling back into this fragment once the view is gone.
     */
    override fun onDestroyView() {
        binding = null //Cleaning up the reference
        storeProductStaticPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before loadProducts ensures the presenter has a view to deliver results to.
        storeProductStaticPresenter.attach(this)
        loadProducts()
    }

    companion object {
        const val TAG = "HomeProductStaticFragment"
    }

    /**
     * The loading and message callbacks below are empty, so this strip shows no loading state and
     * no error text.
     */
    override fun setEnabled(loading: Boolean) {
    }

    override fun showText(localizedMessage: String) {
    }

    override fun hideLoading() {
    }
}
