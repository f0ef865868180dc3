/*
 * Builds the guest product sheet with only the images and technical attributes blocks, and makes
 * every priced or customer-only presenter callback do nothing. The main information is not a child
 * fragment here. showMainInformation inflates the customer block's layout once, places it right
 * after the images block's view, and fills its name, reference and brand on every call. Both
 * bindings are dropped in onDestroyView, so the next view gets a fresh information layout.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentProductDetailContainerGuestBinding
import app.databinding.ProductDetailMainInformationBinding
import app.model.AnalyticsProduct
import app.model.BundleProduct
import app.model.SuperBundleModel
import app.model.Variant
import app.product2.ProductDetailMainInformationViewModel
import app.product2.ProductDetailStockViewModel
import com.torleria.R
import com.torleria.data.source.product.ProductSourceCoroutineAPI
import com.torleria.domain.interactor.product.impl.GetProductDetailInteractorImpl
import com.torleria.presenter.product.detail.coroutine.ProductDetailGuestCoroutineContainerPresenter
import com.torleria.view.extensions.hide
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.product.AddProductToCartViewModel
import ui.productcolor.ProductColorUIModel

/**
 * A guest's product sheet: the product's public data only, its images with its brand and pictos,
 * its name, brand and reference, and its first public technical attributes, under the toolbar
 * titled by its name, whose menu opens the PDF sheet without prices; pulling down reloads it.
 */
class ProductDetailGuestFragment : ProductSheetFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; onViewCreated reads it without a null
     * check.
     */
    private var binding: FragmentProductDetailContainerGuestBinding? = null

    /**
     * Created by the first showMainInformation and kept, so later loads such as a pull-down reload
     * update the same views instead of adding copies.
     */
    private var information: ProductDetailMainInformationBinding? = null

    /**
     * The PDF sheet leaves prices out for guests.
     */
    override val pdfWithPrice = false

    override val presenter by lazy {
        // Lazy, so requireContext runs only once the fragment is attached. Unlike the customer
        // sheet, it gets no colours interactor.
        ProductDetailGuestCoroutineContainerPresenter(GetProductDetailInteractorImpl(ProductSourceCoroutineAPI(requireContext())))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductDetailContainerGuestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's views go to the shared setup. The container it returns is not kept, since
        // the information layout later finds it through the images view's parent.
        binding!!.run { setUpSheet(productDetailToolbar, productDetailLoadingView, loadingContent) }
        // The images tag tells whether the restored child manager already holds the two blocks.
        if (childFragmentManager.findFragmentByTag(ProductDetailImagesFragment.TAG) == null) {
            addBlock(ProductDetailImagesFragment(), ProductDetailImagesFragment.TAG)
            addBlock(ProductDetailTechnicalAttributesFragment.newInstance(), ATTRIBUTES_TAG)
        }
        // Started after the blocks exist, so the first results find them.
        start()
    }

    override fun onDestroyView() {
        binding = null
        information = null
        super.onDestroyView()
    }

    // What a guest's sheet does not show: prices, stock, cart, variants, bundles and suggestions.
    override fun showSubtitleText(colorText: String) = Unit
    override fun showProduct(product: AnalyticsProduct) = Unit
    override fun showProductColor(productName: String, colorVm: ProductColorUIModel?) = Unit
    override fun showRelatedProducts(products: List<BundleProduct>) = Unit
    override fun showMessage(messageResId: String) = Unit
    override fun showVariant(code: String, unit: String, color: ProductColorUIModel?) = Unit
    override fun showSuperBundle(bundle: SuperBundleModel) = Unit
    override fun showCartLines(variants: List<Variant>, currency: String, unit: String) = Unit
    override fun displayStock(stock: ProductDetailStockViewModel, storeHit: Boolean) = Unit
    override fun showBundle(bundles: List<BundleComponentViewModel>) = Unit
    override fun displayCart(vm: AddProductToCartViewModel, quantityChanged: Boolean, updating: Boolean) = Unit
    override fun hideCart() = Unit

    override fun showSnackbar(text: String, disclaimer: String) {
        // As on the customer sheet, the disclaimer becomes the toolbar title.
        binding?.productDetailToolbar?.title = disclaimer
    }

    // The product's name, reference and brand under its images, in the customer's main information block less its prices
    override fun showMainInformation(vm: ProductDetailMainInformationViewModel) {
        // Without the images block's view there is nowhere to place the information, and the call
        // returns without showing it.
        val images = block<ProductDetailImagesFragment>(ProductDetailImagesFragment.TAG)?.view ?: return
        // The images view's parent is the container of the blocks.
        val blocks = images.parent as ViewGroup
        (information ?: ProductDetailMainInformationBinding.inflate(layoutInflater, blocks, false).also {
            // Inserted right after the images view, whatever blocks follow it in the container.
            blocks.addView(it.root, blocks.indexOfChild(images) + 1)
            // The layout's commercial price field is hidden, since a guest is never shown a price.
            it.productCommercialPrice.hide()
            information = it
        }).run {
            productName.text = vm.name
            // The product id fills the reference format string.
            productRef.text = getString(R.string.productReference, vm.id)
            // A null brand leaves an empty field.
            productBrand.text = vm.brand.orEmpty()
        }
    }
}
