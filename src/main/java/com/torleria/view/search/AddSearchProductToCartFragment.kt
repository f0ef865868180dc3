/*
 * Shows a bottom sheet where the user picks a quantity for the product passed in its arguments and
 * adds it to the cart. In onViewCreated the controls are wired, the fragment is attached to an
 * AddProductToCartPresenter as its view, and the product is bound. After that, the overridden view
 * methods fill the quantity fields, swap the button for a spinner and handle success. On success
 * the cart article count reloads, a parent CartFragment or a visible mixed-batches list refreshes,
 * and the sheet dismisses. The binding exists only between onCreateView and onDestroyView, so
 * every view access uses safe calls and becomes a no-op outside that window.
 */
package com.torleria.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddProductToCartBinding
import app.product2.toCartItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.analytics.CategoryHelper
import com.torleria.analytics.FragmentAnalyticsHelper
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.detail.AddProductToCartPresenter
import com.torleria.presenter.product.detail.ProductQuantityPresenter
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.detail.CartProductBladeFragment
import androidx.core.content.ContextCompat.getDrawable
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.setOnDoneActionListener
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.product.color.compose.AddSearchProductColorToCartFragment
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.detail.ProductDetailMixedBatchesFragment
import com.torleria.view.product.detail.view.ProductDetailFullView
import com.torleria.view.product.variant.ProductDetailVariantFragment
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.product.AddProductToCartViewModel

class AddSearchProductToCartFragment : BottomSheetDialogFragment(), ProductDetailFullView {

    private var binding: AddProductToCartBinding? = null

    private val cartArticleCountVm: CartArticleCountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            CartArticleCountViewModelFactory(requireActivity().application)
        )[CartArticleCountViewModel::class.java]
    }


    private val addProductToCart: AddProductToCartViewModel by lazy {
        // This is read lazily from the bundle set by newInstance. It throws if the entry is absent
        // or is not an AddProductToCartViewModel, for example when the fragment was built with its
        // plain constructor.
        val arg = requireArguments().get(ARG_ADD_PRODUCT_TO_CART)
        arg as? AddProductToCartViewModel ?: throw IllegalArgumentException(
            "$ARG_ADD_PRODUCT_TO_CART is missing or has the wrong type"
        )
    }

    /**
     * This is built on first access and uses requireContext, so it must first be touched once the
     * fragment is attached; onViewCreated does that through attach.
     */
    private val addProductToCartPresenter: ProductQuantityPresenter by lazy {
        AddProductToCartPresenter(
            SchedulerProvider.getInstance(),
            CartRepository(CartSourceAPI(requireContext()))
        )
    }

    companion object {

        const val TAG = "AddSearchProductToCartFragment"

        private const val ARG_ADD_PRODUCT_TO_CART = "ADD_PRODUCT_TO_CART"

        fun newInstance(addProductToCart: AddProductToCartViewModel): AddSearchProductToCartFragment {
            val fragment = AddSearchProductToCartFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ADD_PRODUCT_TO_CART, addProductToCart)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This holds the last storage quantity pushed through showBrand and starts at 1; the colour
     * flow receives it as the starting quantity.
     */
    private var currentQuantity = 1

    private fun addToCart(productId: String) {
        // A missing or blank storage field sends "1", otherwise the field's trimmed text is sent
        // as typed.
        val quantity = binding?.addToCartStorageQuantity?.trimmedText
            .let { if (it.isNullOrBlank()) "1" else binding?.addToCartStorageQuantity?.trimmedText.toString() }

        addProductToCartPresenter.updateCartQuantity(productId, quantity, null)

    }

    private fun setupViews(view: View) {

        // ADD TO CART
        binding?.validateAddReference?.setStartDrawable(getDrawable(view.context, R.drawable.ic_add_to_cart_white_23x24dp))


        // Typed values reach the presenter only on the keyboard done action. The plus and minus
        // buttons step the quantity inside the presenter, which writes the result back through
        // showBrand.
        binding?.addToCartCommercialQuantity?.setOnDoneActionListener { quantity -> addProductToCartPresenter.setSalesQuantity(quantity) }
        binding?.addToCartStorageQuantity?.setOnDoneActionListener { quantity -> addProductToCartPresenter.setStorageQuantity(quantity) }
        binding?.addOneQuantity?.setOnClickListener { addProductToCartPresenter.increaseQuantity() }
        binding?.removeOneQuantity?.setOnClickListener { addProductToCartPresenter.decreaseQuantity() }

        val variantFragment =
            childFragmentManager.findFragmentById(R.id.cartAddProductVariantFragment) as ProductDetailVariantFragment?
        variantFragment?.let {
            // A null hasVariants counts as false, so the variant picker stays hidden unless the
            // flag is explicitly true.
            if (addProductToCart.hasVariants == true) {
                variantFragment.selectProduct(addProductToCart.product)
                variantFragment.hideLoading()
            } else {
                variantFragment.hideView()
            }}


        binding?.addToCartProductColor?.hide()
    }

    @Deprecated(message = "because the features is not ready yet, some rules need to be add")
    private fun setupOptionalActions() {
        // With colours, tapping the swatch image or the colour name hands over to the colour sheet
        // with currentQuantity; without colours the section stays hidden.
        if (addProductToCart.hasColors) {
            binding?.colorSelectedTitle?.show()
            binding?.addToCartProductColor?.show()

            binding?.colorSelectedImage?.setOnClickListener {
                addToCartAndDismiss(currentQuantity)
            }
            binding?.colorName?.setOnClickListener {
                addToCartAndDismiss(currentQuantity)
            }
        } else {
            binding?.addToCartProductColor?.hide()
        }
    }

    private fun addToCartAndDismiss(currentQuantityToPass: Int) {
        // The colour sheet is added under this sheet's TAG before this sheet dismisses itself, so
        // the quantity and product carry over into it.
        addFragment(
            fragment = AddSearchProductColorToCartFragment.newInstance(
                addProduct = addProductToCart,
                quantity = currentQuantityToPass
            ),
            tagName = TAG
        )
        dismiss()
    }

    private fun trackAddToCart(expressAddFrom: Fragment) {

        // The analytics quantity mirrors addToCart: an empty field logs 1. The type is "Lames"
        // only when the parent is a CartFragment, and position is filled only when the origin is a
        // CartProductBladeFragment.
        AnalyticsTracker.getInstance().logProductEvent(
            eventName = "add_to_cart",
            product = toCartItem(
                addProductToCart,
                categoryRangeMap = addProductToCart.categoryId?.let { CategoryHelper.findCategoryTree(it) },
                quantity = if (binding?.addToCartStorageQuantity?.trimmedText.isNullOrEmpty()) 1
                else binding?.addToCartStorageQuantity?.trimmedText?.toInt()!!
            ),
            type = if (parentFragment is CartFragment) "Lames" else "Produit (Express)",
            location = FragmentAnalyticsHelper.screenNameOf(expressAddFrom),
            position = (expressAddFrom as? CartProductBladeFragment)?.getTitle()
        )
    }

    override fun showText(localizedMessage: String) {
        /* Do nothing */
    }

    override fun showReviews() {
        requireView().show()
    }

    override fun showTab(quantityDiff: Int) {
        // This is the success path: a toast reports the quantity change, the shared article count
        // reloads, the parent screen refreshes, and the sheet always dismisses at the end.
        showCartToast(requireContext(), quantityDiff)
        cartArticleCountVm.loadArticleCount()
        // requireParentFragment() throws IllegalStateException when there is no parent, which is
        // caught so the toast and article count still run and dismiss() is still reached.
        try {
            if (requireParentFragment() is CartFragment) {
                (requireParentFragment() as CartFragment).refresh()
            }
            if (requireParentFragment() is ProductDetailFragment) {
                // Batches are refreshed only when the mixed-batches fragment is found and
                // currently visible.
                if (parentFragmentManager.findFragmentById(R.id.mixedBatchesFragment)?.isVisible == true) {
                    (parentFragmentManager.findFragmentById(R.id.mixedBatchesFragment) as ProductDetailMixedBatchesFragment?)?.refreshBatches()
                }
            }
        } catch (exp: java.lang.IllegalStateException) {
            // no parent fragment attached
        }
        dismiss()
    }

    override fun showBrand(storageQuantity: String) {
        binding?.addToCartStorageQuantity?.setText(storageQuantity)
        // This keeps currentQuantity equal to the value shown, so the colour flow starts from the
        // same number.
        currentQuantity = storageQuantity.toInt()
    }

    override fun showLoading() {
        // The add-failed message is shown here as a short toast.
        Toast.makeText(requireContext(), R.string.addProductFailed, Toast.LENGTH_SHORT).show()
    }

    override fun hideProgress() {
        TODO("Not yet implemented")
    }

    override fun showTitle(storageLabel: String) {
        // The storage quantity resets to "1" each time the label is supplied, and the stepper
        // buttons and label are revealed together.
        binding?.addToCartStorageQuantity?.setText("1")
        binding?.addOneQuantity?.show()
        binding?.removeOneQuantity?.show()
        binding?.addToCartProductStorageLabel?.text = storageLabel.trim()
        binding?.addToCartProductStorageLabel?.show()
        binding?.addToCartStorageQuantity?.show()


    }

    override fun showAddToCart() {
    }

    override fun showProductInfo(
        productId: String,
        productName: String,
        productPrice: Float,
        codeColor: String?,
        from: String
    ) {

        binding?.validateAddReference?.show()
        // product id picked in the child variant fragment, if any
        var productAddToCartSelected: String? = null
        // Results from child fragments under the empty request key store the chosen variant's id.
        // The listener is tied to the view lifecycle, so it stops once the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "",
            this@AddSearchProductToCartFragment.getViewLifecycleOwner()
        ) { _: String, bundle: Bundle ->
            run {
                productAddToCartSelected = bundle.getString("variant_productID") as String
            }
        }
        // Both names refer to the same list. For fragments [A, B, this], the origin is B, so the
        // parent manager must hold at least two fragments here.
        val from = parentFragmentManager.fragments
        val arrayFrom = parentFragmentManager.fragments
        // second-to-last fragment of the parent manager, reported as the origin of the add
        val variantFragment = from[arrayFrom.lastIndex - 1]
        binding?.validateAddReference?.setOnClickListener { v: View? ->
            run {
                trackAddToCart(expressAddFrom = variantFragment)
                // A non-empty variant id that differs from productId takes priority. For example,
                // productId "P1" with a selected "P2" adds P2, while a selection that is null,
                // empty or "P1" adds P1.
                if (productId != productAddToCartSelected && productAddToCartSelected != null && productAddToCartSelected != "") {
                    addToCart(productAddToCartSelected!!)
                } else {
                    addToCart(productId)
                }
            }
        }

    }

    override fun hideAddToCart() {
    }

    override fun showPriceRange(salesLabel: String, initialSalesQuantity: String) {

        // The commercial (sales) quantity field and its label are filled and shown together;
        // showVideoLink later updates only the field.
        binding?.addToCartCommercialQuantity?.setText(initialSalesQuantity)
        binding?.addToCartProductCommercialLabel?.text = salesLabel.trim()
        binding?.addToCartProductCommercialLabel?.show()
        binding?.addToCartCommercialQuantity?.show()
    }

    override fun setEnabled(loading: Boolean) {
    }

    override fun showEmptyState() {
    }

    override fun setWishlisted(loading: Boolean) {


        // The validate button and the loading spinner are mutually exclusive, so a second tap
        // cannot be made while an add is in flight.
        if (loading) {
            binding?.validateAddReference?.hide()
            binding?.addToCartLoading?.show()

        } else {
            binding?.validateAddReference?.show()
            binding?.addToCartLoading?.hide()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddProductToCartBinding.inflate(layoutInflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        // The binding is cleared and the presenter detached first, so no late callback touches
        // destroyed views. The variant fragment is then removed from the parent manager if one is
        // registered under that container id.
        binding = null
        addProductToCartPresenter.detach()
        super.onDestroyView()
        val fragment = parentFragmentManager.findFragmentById(R.id.cartAddProductVariantFragment)
        val manager = parentFragmentManager
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The soft keyboard stays closed when the sheet opens, even though the sheet contains
        // editable quantity fields.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        setupViews(view)
        // The view is attached before the product is bound, so the presenter's first updates
        // already have a view to land on.
        addProductToCartPresenter.attach(this@AddSearchProductToCartFragment)
        addProductToCartPresenter.bindProduct(addProductToCart)
    }

    override fun showVideoLink(salesQuantity: String) {

        // Only the commercial quantity field text is replaced; its visibility and label are left
        // as showPriceRange set them.
        binding?.addToCartCommercialQuantity?.setText(salesQuantity)
    }

}
