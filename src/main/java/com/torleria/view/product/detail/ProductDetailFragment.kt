/*
 * Builds the customer's product sheet as a column of child fragments, each added once under a tag,
 * and routes every presenter result to the block found by that tag. setUpSheet returns the
 * container the blocks go in. start comes last, after the blocks, the mixed batches container and
 * all listeners exist. Each show or display callback looks its block up again, so a block that is
 * missing takes nothing. The companion's newInstance chooses this sheet or the guest sheet from
 * the stored user mode.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.torleria.R
import com.torleria.view.comparator.ComparatorViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.FragmentProductDetailContainerBinding
import app.databinding.ProductDetailAddToListAccessBinding
import app.model.AnalyticsProduct
import app.model.BundleProduct
import app.model.SuperBundleModel
import app.model.Variant
import app.product2.ProductDetailMainInformationViewModel
import app.product2.ProductDetailStockViewModel
import com.torleria.PDBApplication
import com.torleria.data.source.product.ProductSourceCoroutineAPI
import com.torleria.data.source.product.colors.ProductColorsSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.domain.interactor.product.colors.impl.GetColorsProduct
import com.torleria.domain.interactor.product.impl.GetProductDetailInteractorImpl
import com.torleria.presenter.product.detail.coroutine.ProductDetailCoroutineContainerPresenter
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment
import com.torleria.view.product.variant.ProductDetailVariantFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.product.AddProductToCartViewModel
import ui.productcolor.ProductColorUIModel

/**
 * The customer's product sheet: its presenter loads the product and hands each part to its block
 * (main information, its variants, the stock in the user's store, the add to cart, the bundle's components, the
 * bundles holding it, the technical attributes, then the products bought with it and those of its
 * category) under the toolbar; pulling down reloads it, the toolbar's menu opens its PDF sheet.
 */
class ProductDetailFragment : ProductSheetFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. The non-null reads in onViewCreated rely on
     * onCreateView having run first.
     */
    private var binding: FragmentProductDetailContainerBinding? = null

    /**
     * Tells the sheet's base to print prices in the PDF sheet, where the guest sheet sets false.
     */
    override val pdfWithPrice = true

    /**
     * Lazy, so requireContext runs when the presenter is first used and not at construction, when
     * the fragment has no context yet.
     */
    override val presenter by lazy {
        ProductDetailCoroutineContainerPresenter(
            GetProductDetailInteractorImpl(ProductSourceCoroutineAPI(requireContext())),
            GetColorsProduct(ProductColorsSourceAPI(requireContext()))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductDetailContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar, loading view and loading content go to the shared sheet setup, which hands
        // back the container that takes every block.
        val blocks = setUpSheet(binding!!.toolbar, binding!!.loadingView, binding!!.loadingContent)
        // The mixed batches sit in a container of their own, where the add-to-cart sheet finds them,
        // laid out again with the view whenever the blocks come back with it.
        blocks.addView(FrameLayout(requireContext()).apply { id = R.id.mixedBatchesFragment })
        // The main information tag serves as a marker. After a recreation the child fragment
        // manager restores all blocks, so they are added only when that tag is absent, and adding
        // them again would stack duplicates.
        if (childFragmentManager.findFragmentByTag(ProductDetailMainInformationFragment.TAG) == null) {
            addBlock(ProductDetailImagesFragment(), ProductDetailImagesFragment.TAG)
            addBlock(ProductDetailMainInformationFragment(), ProductDetailMainInformationFragment.TAG)
            addBlock(ProductDetailVariantFragment.newInstance(), ProductDetailVariantFragment.TAG)
            addBlock(ProductDetailColorPickerFragment.newInstance(), ProductDetailColorPickerFragment.TAG)
            // Stock, attributes and other-bought blocks are tagged with constants of this sheet;
            // the rest use their own TAG.
            addBlock(ProductDetailStockFragment(), STOCK_TAG)
            addBlock(ProductDetailCartFragment(), ProductDetailCartFragment.TAG)
            // Unlike the other blocks, this one goes into the container made above, by its id.
            // commitNow attaches it at once, so a lookup by its tag finds it before any presenter
            // result arrives.
            childFragmentManager.beginTransaction().add(R.id.mixedBatchesFragment, ProductDetailMixedBatchesFragment(), ProductDetailMixedBatchesFragment.TAG).commitNow()
            addBlock(ProductDetailBundleComponentFragment(), ProductDetailBundleComponentFragment.TAG)
            addBlock(ProductDetailHighlightBundleFragment(), ProductDetailHighlightBundleFragment.TAG)
            addBlock(ProductDetailTechnicalAttributesFragment.newInstance(), ATTRIBUTES_TAG)
            addBlock(ProductDetailOtherBoughtProductFragment(), OTHER_BOUGHT_TAG)
            addBlock(ProductDetailSameCategoryProductFragment(), ProductDetailSameCategoryProductFragment.TAG)
        }
        // The mixed batches show only once the product's load fills them
        view.findViewById<View>(R.id.mixedBatchesFragment).hide()
        // Adding the product to a list, or to the comparator
        ProductDetailAddToListAccessBinding.inflate(layoutInflater, blocks, true).run {
            // The list sheet takes the product id and the toolbar's title, which is empty if no
            // title has been set yet.
            addToListAccess.setOnClickListener {
                ProductDetailAddToListFragment.newInstance(productId, binding?.toolbar?.title?.toString().orEmpty(), null)
                    .show(childFragmentManager, ProductDetailAddToListFragment.TAG)
            }
            addToComparator.setOnClickListener {
                // Scoped to the activity, so the comparator is shared with every other sheet. A
                // false return, meaning the product was refused, selects the refusal toast instead
                // of the confirmation.
                val added = ViewModelProvider(requireActivity())[ComparatorViewModel::class.java].addProduct(productId)
                Toast.makeText(requireContext(), if (added) R.string.productDetailAddedToComparator else R.string.comparatorProductRefused, Toast.LENGTH_SHORT).show()
            }
        }
        // Another variant chosen in the variant block opens that product's sheet.
        childFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, result ->
            result.getString("variant_productID")?.takeIf { it != productId }
                ?.let { addFragmentToStoreMainFromFragment(newInstance(it), "ProductDetailFragment") }
        }
        // Started only now, so every callback finds its block and the mixed batches container
        // already in place.
        start()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun showSnackbar(text: String, disclaimer: String) {
        // The presenter's disclaimer becomes the toolbar title, which the add-to-list access and
        // the variant block later read back.
        binding?.toolbar?.title = disclaimer
    }

    override fun showSubtitleText(colorText: String) {
        // The colour text sits under the title as the toolbar's subtitle.
        binding?.toolbar?.subtitle = colorText
    }

    override fun showMainInformation(vm: ProductDetailMainInformationViewModel) {
        block<ProductDetailMainInformationFragment>(ProductDetailMainInformationFragment.TAG)?.bindProduct(vm)
    }

    // A tinted product's colour picker shows, its chart opening for the product.
    override fun showProductColor(productName: String, colorVm: ProductColorUIModel?) {
        block<ProductDetailColorPickerFragment>(ProductDetailColorPickerFragment.TAG)?.loadProductColor(productName, colorVm)
    }

    // The user's store with its stock of the product; whether other stores have some opens their list
    override fun displayStock(stock: ProductDetailStockViewModel, storeHit: Boolean) {
        stockBlock()?.loadStock(stock)
    }

    override fun displayCart(vm: AddProductToCartViewModel, quantityChanged: Boolean, updating: Boolean) {
        // Every cart update also reloads the same-category block with the cart view model's
        // category, empty when it has none, and the product id.
        block<ProductDetailCartFragment>(ProductDetailCartFragment.TAG)?.updateCart(vm, quantityChanged)
        block<ProductDetailSameCategoryProductFragment>(ProductDetailSameCategoryProductFragment.TAG)
            ?.loadSameCategory(vm.categoryId.orEmpty(), vm.id)
    }

    override fun hideCart() = Unit

    override fun showBundle(bundles: List<BundleComponentViewModel>) {
        // The list, empty or not, goes to the bundle block, which hides itself when the list is
        // empty.
        block<ProductDetailBundleComponentFragment>(ProductDetailBundleComponentFragment.TAG)?.bindComponents(bundles)
    }

    override fun showRelatedProducts(products: List<BundleProduct>) {
        block<ProductDetailHighlightBundleFragment>(ProductDetailHighlightBundleFragment.TAG)?.showBundles(products)
    }

    // The super bundle that lists the product
    override fun showSuperBundle(bundle: SuperBundleModel) {
        // The container hidden in onViewCreated is shown only once a super bundle arrives.
        view?.findViewById<View>(R.id.mixedBatchesFragment)?.show()
        block<ProductDetailMixedBatchesFragment>(ProductDetailMixedBatchesFragment.TAG)?.loadSuperBundle(bundle)
    }

    // The products bought with it
    override fun showMessage(messageResId: String) {
        // The string is handed to the other-bought block unchanged.
        block<ProductDetailOtherBoughtProductFragment>(OTHER_BOUGHT_TAG)?.updateSuggestion(messageResId)
    }

    // The product's variants, for the variant block when the sheet holds one
    override fun showCartLines(variants: List<Variant>, currency: String, unit: String) {
        // The toolbar title stands in as the product name, empty when no title is set yet.
        block<ProductDetailVariantFragment>(ProductDetailVariantFragment.TAG)?.setVariants(variants, unit, binding?.toolbar?.title?.toString().orEmpty())
    }

    // The product's variants, the shown one selected
    override fun showVariant(code: String, unit: String, color: ProductColorUIModel?) {
        // An empty unit hides the variant block; any other unit selects the shown code in it.
        block<ProductDetailVariantFragment>(ProductDetailVariantFragment.TAG)?.run { if (unit.isNotEmpty()) selectProduct(code) else hideView() }
    }

    override fun showProduct(product: AnalyticsProduct) = Unit

    private fun stockBlock() = block<ProductDetailStockFragment>(STOCK_TAG)

    companion object {
        private const val OTHER_BOUGHT_TAG = "ProductDetailOtherBoughtProductFragment"
        private const val STOCK_TAG = "ProductDetailStockFragment"

        /** The sheet of the product: a guest's, by the user mode that the stored credentials give, or the customer's. */
        fun newInstance(uid: String): Fragment {
            // The application instance provides the context, since the new fragment is built
            // before it is attached to anything.
            val context = PDBApplication.instance
            // blockingGet waits on the calling thread until the stored user mode is read, so the
            // sheet type is known before the fragment is returned.
            val userMode = UserInfoRepository(UserDatabase.get(context), UserShareRepository(context)).getUserMode().blockingGet()
            return (if (userMode.isGuest()) ProductDetailGuestFragment() else ProductDetailFragment()).apply {
                // Both sheets read the product id back from this argument key of their base.
                arguments = bundleOf(ProductSheetFragment.ARG_PRODUCT_ID to uid)
            }
        }
    }
}
