package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.HomeStoreProductSeenBinding
import app.product2.StoreProductViewModel
import app.store.view.StoreListView
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.home.impl.ProductRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreProductSeenPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.extensions.show
import com.torleria.view.product.blade.ProductBladeAdapter
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.list.LastSeenProductListFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.analytics.AnalyticsTracker
import com.torleria.viewmodel.product.AddProductToCartViewModel

/**
 * Acts as the StoreListView for StoreProductSeenPresenter: the presenter is attached once the view
 * exists, and its showProducts callback fills the recycler with the last-seen products.
 */
class HomeProductSeenFragment : BaseFragment(), StoreListView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while no view exists.
     */
    private var binding: HomeStoreProductSeenBinding? = null

    /**
     * Built on first use, which is the attach in onViewCreated, so requireContext() only runs once
     * the fragment is attached; the same presenter instance then serves every later view of this
     * fragment.
     */
    private val storeProductSeenPresenter by lazy {
        val productApi = ProductSourceApi(requireContext())
        val productRepository = ProductRepository(productApi)
        StoreProductSeenPresenter(
            SchedulerProvider.factory.create(),
            productRepository
        )
    }

    /**
     * Throws a ClassCastException if the host activity does not implement StoreProvider; it is
     * first read when showProducts builds the adapter.
     */
    private val userMode by lazy {
        (requireActivity() as StoreProvider).store
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeStoreProductSeenBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        // Pairs with the attach in onViewCreated, so each view lifetime attaches the presenter
        // once and detaches it once.
        storeProductSeenPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before loadProducts gives the presenter a view to report the loaded list to.
        storeProductSeenPresenter.attach(this)
        binding?.productSeenAllAccess?.setOnClickListener {
            // The "see all" control opens the full last-seen list on the store main screen.
            addFragmentToStoreMainFromFragment(LastSeenProductListFragment.create(), LastSeenProductListFragment.TAG)
        }
        loadProducts()
    }

    override fun showText(localizedMessage: String) {
    }

    override fun showProducts(storeProductList: List<ComparatorDetailRow>) {
        // view is null once the view is destroyed, and the let then skips the show call.
        view?.let { it.show() }
        // A fresh adapter is built on each delivery: taps on a row go to displayProduct, cart taps
        // go to addToCart, and the store's compact mode sets the layout flag.
        val productAdapter = ProductBladeAdapter(
            ::displayProduct,
            ::addToCart,
            userMode.isCompact()
        )

        productAdapter.submitList(storeProductList)
        binding?.productSeenRecycler?.adapter = productAdapter

    }

    override fun showEmptyState5() {
    }

    override fun setEnabled(loading: Boolean) = Unit

    private fun loadProducts() {
        storeProductSeenPresenter.loadStoreProductSeen()
    }

    /**
     * LAST_SEEN is passed as the carousel name, so analytics attributes the pick to this carousel.
     */
    private fun addToCart(product: StoreProductViewModel) = addStoreProductToCart(product, LAST_SEEN)

    /**
     * Opens the product detail screen for the given product.
     * @param id : product ID
     */
    private fun displayProduct(id: String, name: String) = openStoreProduct(id, name, LAST_SEEN)

    companion object {
        const val TAG = "HomeProductSeenFragment"
        private const val LAST_SEEN = "Derniers produits consultés"
    }
}

/** Opens the add-to-cart sheet for the product, as the product lists and the cart's blade do. */
internal fun androidx.fragment.app.Fragment.openAddToCartSheet(product: AddProductToCartViewModel) =
    com.torleria.view.search.AddSearchProductToCartFragment.newInstance(product).show(parentFragmentManager, "AddSearchProductToCartFragment")

/** Opens the add-to-cart sheet for a product of a home carousel, logging the pick from the carousel of that name. */
internal fun androidx.fragment.app.Fragment.addStoreProductToCart(product: StoreProductViewModel, carousel: String) {
    // The sales unit falls back to the storage unit, then to an empty string; for example, a null
    // salesUnity with storageUnity "m2" gives "m2". variantValue is the value of the variant whose
    // productID, as a string, equals the product id, or null if there are no variants or none
    // match.
    val addToCartModel = AddProductToCartViewModel(
        id = product.id,
        name = product.name,
        priceHT = product.priceHT,
        isOnlyBuyableInStore = product.isOnlyBuyableInStore,
        isBuyableInStore = product.isBuyableInStore,
        isDeliverable = product.isDeliverable,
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
        variantValue = product.variantProducts?.firstOrNull { it.productID.toString() == product.id }?.value,
    )
    // The pick is logged before the sheet opens, under the "Lames" and "Produit" labels plus the
    // carousel name.
    AnalyticsTracker.getInstance().logProductDetailEvent("select_item", product.id, product.name, "Lames", "Produit", carousel)
    openAddToCartSheet(addToCartModel)
}

/** Opens the sheet of a product of a home carousel, logging the pick from the carousel of that name. */
internal fun androidx.fragment.app.Fragment.openStoreProduct(id: String, name: String, carousel: String) {
    // The name is used only in this log; the detail screen is opened from the id alone.
    AnalyticsTracker.getInstance().logProductDetailEvent("select_item", id, name, "Lames", carousel)
    addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(id), "ProductDetailFragment")
}
