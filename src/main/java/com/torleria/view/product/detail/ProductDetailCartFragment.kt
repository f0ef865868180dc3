/*
 * Shows and drives the add-to-cart controls of a product sheet, implementing ProductDetailFullView
 * for an AddProductToCartPresenter that is attached to the view in onViewCreated and detached in
 * onDestroyView. Each override updates the view binding, and the quantity fields and plus/minus
 * buttons report back to the same presenter. updateCart chooses from the stock state whether to
 * reset the presenter, hide the whole view or bind the product. When a product is bound, it is
 * kept for the add-to-cart click, and chooseColour reapplies it in the chosen colour. After a cart
 * change, showTab refreshes the activity-wide article count and the parent fragment's mixed-batch
 * data.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProductDetailCartBinding
import app.product2.toCartItem
import com.torleria.analytics.AnalyticsTracker
import com.torleria.analytics.CategoryHelper
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.detail.AddProductToCartPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.invisible
import com.torleria.view.extensions.setOnDoneActionListener
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.view.ProductDetailFullView
import com.torleria.view.search.showCartToast
import com.torleria.viewmodel.product.AddProductToCartViewModel
import ui.productcolor.ProductColorUIModel

class ProductDetailCartFragment : BaseFragment(), ProductDetailFullView {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through ?. and
     * calls arriving without a view do nothing.
     */
    private var binding: ProductDetailCartBinding? = null

    /**
     * Set only by updateCart's last branch; read by chooseColour and by the add-to-cart click.
     */
    private var addProductToCartViewModel: AddProductToCartViewModel? = null

    // The colour chosen on a tinted product's sheet, which the product is added in, through the sheet's reloads
    private var colour: ProductColorUIModel? = null

    /**
     * Scoped to the activity, so every fragment of that activity shares this article count; lazy
     * because requireActivity needs the fragment attached.
     */
    private val cartArticleCountVm by lazy {
        ViewModelProvider(
            requireActivity(),
            CartArticleCountViewModelFactory(requireActivity().application)
        )[CartArticleCountViewModel::class.java]
    }

    /**
     * Owned by the parent fragment, so this is the parent's instance and not a private one.
     */
    private val productMixedBaseViewModel by viewModels<ProductDetailMixedBatchesViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ProductDetailMixedBatchesViewModel.getFactory() }
    )

    /**
     * Built once on first use and kept across view recreations; onViewCreated attaches it again to
     * each new view.
     */
    private val addProductToCartPresenter by lazy {
        AddProductToCartPresenter(
            SchedulerProvider.getInstance(),
            CartRepository(CartSourceAPI(requireContext()))
        )
    }

    override fun showText(localizedMessage: String) {
    }

    /**
     * Also resets the storage quantity to "1" each time it is called.
     */
    override fun showTitle(storageLabel: String) {
        binding?.addToCartProductStorageLabel?.show()
        binding?.addToCartStorageQuantity?.show()
        binding?.addToCartStorageQuantity?.setText("1")
        binding?.removeOneQuantityButton?.show()
        binding?.addOneQuantityButton?.show()
        binding?.addToCartProductStorageLabel?.text = storageLabel.trim()
    }

    override fun showLoading() {
    }

    override fun setEnabled(loading: Boolean) {
    }

    override fun showBrand(storageQuantity: String) {
        binding?.addToCartStorageQuantity?.setText(storageQuantity)
    }

    /**
     * The two text fields report only on the done action, not on each keystroke.
     */
    private fun bindListeners() {
        binding?.addToCartCommercialQuantity?.setOnDoneActionListener { currentValue ->
            addProductToCartPresenter.setSalesQuantity(currentValue)
        }

        binding?.addToCartStorageQuantity?.setOnDoneActionListener { currentValue ->
            addProductToCartPresenter.setStorageQuantity(currentValue)
        }

        binding?.addOneQuantityButton?.setOnClickListener {
            addProductToCartPresenter.increaseQuantity()
        }

        binding?.removeOneQuantityButton?.setOnClickListener {
            addProductToCartPresenter.decreaseQuantity()
        }
    }

    override fun showAddToCart() {
        binding?.withdrawalFromStoreLayout?.show()
        binding?.cartStateLayout?.show()
    }

    override fun showReviews() {
        requireView().show()
    }

    override fun showProductInfo(
        productId: String,
        productName: String,
        productPrice: Float,
        codeColor: String?,
        from: String
    ) {
        binding?.addToCartButton?.show()
        binding?.addToCartButton?.setOnClickListener {

            // Needs updateCart to have taken its else branch first, or the !! throws. A storage
            // field that does not hold an integer adds nothing.
            AnalyticsTracker.getInstance().logProductEvent(
                "add_to_cart",
                toCartItem(addProductToCartViewModel!!, addProductToCartViewModel!!.categoryId?.let { categoryId -> CategoryHelper.findCategoryTree(categoryId) },
                    binding?.addToCartStorageQuantity?.trimmedText!!.toIntOrNull() ?: return@setOnClickListener),
                if (codeColor != null)  "Produit (Teinte)" else "Produit",
                "Fiche produit")

            // Runs after the analytics event, with the trimmed text as a string and the colour
            // code, which may be null.
            addProductToCartPresenter.updateCartQuantity(
                productId,
                binding?.addToCartStorageQuantity?.trimmedText.toString(), codeColor
            )
        }
    }

    override fun showVideoLink(salesQuantity: String) {
        binding?.addToCartCommercialQuantity?.setText(salesQuantity)
    }

    override fun showPriceRange(salesLabel: String, initialSalesQuantity: String) {
        binding?.addToCartProductCommercialLabel?.show()
        binding?.addToCartCommercialQuantity?.show()
        // onViewCreated sets the guideline to 1.0; moving it to 0.75 here gives space to the
        // commercial quantity shown alongside.
        binding?.guideline5?.setGuidelinePercent(0.75F)
        binding?.addToCartCommercialQuantity?.setText(initialSalesQuantity)
        binding?.addToCartProductCommercialLabel?.text = salesLabel.trim()
    }

    override fun setWishlisted(loading: Boolean) {
        // invisible keeps the button's layout space while the spinner shows, so the row does not
        // shift.
        if (loading) {
            binding?.addToCartButton?.invisible()
            binding?.addToCartLoading?.show()
        } else {
            binding?.addToCartButton?.show()
            binding?.addToCartLoading?.hide()
        }
    }

    /**
     * cartStateLayout and the commercial quantity field are left as they are, and the button stays
     * invisible rather than gone.
     */
    override fun hideAddToCart() {
        binding?.addToCartProductStorageLabel?.hide()
        binding?.addToCartStorageQuantity?.hide()
        binding?.removeOneQuantityButton?.hide()
        binding?.addOneQuantityButton?.hide()
        binding?.addToCartButton?.visibility = View.INVISIBLE
        binding?.withdrawalFromStoreLayout?.hide()
        binding?.addToCartProductCommercialLabel?.hide()
    }

    override fun showTab(quantityDiff: Int) {
        // quantityDiff is passed to the toast as given.
        showCartToast(requireContext(), quantityDiff)
        cartArticleCountVm.loadArticleCount()
        productMixedBaseViewModel.reload()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductDetailCartBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Clears the binding before detaching the presenter.
     */
    override fun onDestroyView() {
        binding = null
        addProductToCartPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound and the guideline is collapsed to 1.0 before the presenter is
        // attached.
        bindListeners()
        binding?.guideline5?.setGuidelinePercent(1.0F)
        addProductToCartPresenter.attach(this)
    }

    /**
     * Updates the cart controls for the given product depending on its stock state.
     */
    fun updateCart(product: AddProductToCartViewModel, gotStockOnOtherStore: Boolean) {
        // With a colour chosen, its codeColor, name and codeHexa replace insQualityCode,
        // insPaintCode and userSessionHexCode on a copy; otherwise the product is used unchanged.
        val addProductToCart = colour?.let { product.copy(insQualityCode = it.codeColor, insPaintCode = it.name, userSessionHexCode = it.codeHexa) } ?: product
        // In stock with no stock elsewhere resets the presenter; in stock with stock elsewhere
        // hides this view. Any out-of-stock product, whatever the flag, binds to the presenter and
        // is kept.
        if (!gotStockOnOtherStore && addProductToCart.isStockAvailable()) {
            addProductToCartPresenter.resetView()
        } else if (gotStockOnOtherStore && addProductToCart.isStockAvailable()) {
            requireView().hide()
        } else {
            addProductToCartPresenter.bindProduct(addProductToCart)
            this.addProductToCartViewModel = addProductToCart
        }
    }

    /** The colour chosen on the sheet: the product shown is added in it. */
    fun chooseColour(colour: ProductColorUIModel) {
        this.colour = colour
        // Re-runs updateCart with gotStockOnOtherStore false on the last bound product. Before any
        // bind, the colour is only stored and applies at the next updateCart.
        addProductToCartViewModel?.let { updateCart(it, false) }
    }

    companion object {
        const val TAG = "ProductDetailCartFragment"
    }

}
