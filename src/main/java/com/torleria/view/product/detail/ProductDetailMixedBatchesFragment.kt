/*
 * Shows the products of a super bundle in a Compose screen and lets the user open one or add it to
 * the cart. The view model belongs to the parent sheet, so this block and the sheet's add-to-cart
 * block share it. loadSuperBundle fills it and refreshBatches reloads it. A product chosen on the
 * screen arrives through selectedProduct and opens the add-to-cart sheet with a cart view model
 * built from that product.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ProductDetailMixedBatchesBinding
import app.model.Product
import app.model.SuperBundleModel
import com.torleria.view.BaseFragment
import com.torleria.view.search.AddSearchProductToCartFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.product.AddProductToCartViewModel

/**
 * The product sheet's mixed batches: the products of the super bundle that holds the product, under
 * the sentence of the discount reached so far; a card opens its product, and its button the
 * add-to-cart sheet, after which the batches are priced again from the cart.
 */
class ProductDetailMixedBatchesFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    private var binding: ProductDetailMixedBatchesBinding? = null

    /** Shared with the sheet's add-to-cart block, which reloads it after each add. */
    private val viewModel by viewModels<ProductDetailMixedBatchesViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ProductDetailMixedBatchesViewModel.getFactory() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailMixedBatchesBinding.inflate(inflater, container, false)
        binding?.composeView?.setContent {
            // A tapped card's product id opens that product's sheet, the guest or customer one as
            // newInstance decides.
            ProductMixedBatchesScreen(viewModel) { productId ->
                addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(productId), "ProductDetailFragment")
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so the observer is removed with the view and a
        // rebuilt view adds a single new one.
        viewModel.selectedProduct.observe(viewLifecycleOwner) { product ->
            AddSearchProductToCartFragment.newInstance(toAddProductToCart(product))
                .show(parentFragmentManager, AddSearchProductToCartFragment.TAG)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun loadSuperBundle(superBundle: SuperBundleModel) = viewModel.loadSuperBundle(superBundle)

    fun refreshBatches() = viewModel.reload()

    private fun toAddProductToCart(product: Product) = AddProductToCartViewModel(
        id = product.id,
        name = product.name,
        priceHT = product.commercialPriceHT ?: product.priceHT,
        isOnlyBuyableInStore = product.isOnlyBuyableInStore,
        isBuyableInStore = product.isBuyableInStore,
        isDeliverable = product.isDeliverable,
        salesUnity = product.salesUnity ?: product.storageUnity ?: "",
        commercialUnity = product.commercialUnity,
        commercialFactor = product.commercialFactor,
        storageUnity = product.storageUnity ?: "",
        conversionFactor = product.conversionFactor,
        isTintable = product.isTintable,
        insQualityCode = null,
        insPaintCode = null,
        userSessionHexCode = null,
        from = "mixed_batches",
        isVariant = product.isVariant,
        variantSort = product.variantSort,
        variantCode = product.variantCode,
        brand = product.brand,
        brandCode = product.brandCode,
    )

    companion object {
        const val TAG = "ProductDetailMixedBatchesFragment"
    }
}
