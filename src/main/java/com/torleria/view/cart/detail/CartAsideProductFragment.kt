/*
 * Shows the products a user has put aside from the cart, as a child screen of CartFragment, and
 * sends every action on those items back to that parent. The list adapter and a swipe helper share
 * the same move-to-cart and delete callbacks, and both are built lazily the first time a non-empty
 * list arrives. submitProducts shows the layout and binds the list when it gets items, and hides
 * the layout when the list is empty. Tapping an item logs an analytics event and opens a product
 * detail screen.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.FragmentCartAsideProductBinding
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.utils.LeftAction
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.CartProductViewModel

class CartAsideProductFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; every use goes through a safe call, so
     * calls made while there is no view change nothing.
     */
    private var binding : FragmentCartAsideProductBinding? = null

    /**
     * Built on the first non-empty submitProducts call. It reads cartState, so that value is
     * created first, and requireContext means the fragment must be attached by then.
     */
    private val adapter: CartProductAdapter by lazy {
        CartProductAdapter(
            context = requireContext(),
            cartState = cartState,
            cartProductItemClicked = ::cartProductClicked,
            itemBundleClick = ::itemBundleClick,
            cartProductQuantityUpdated = ::cartProductAsideQuantityUpdated
        )
    }

    private val cartState by lazy {
        CartAction(
            typeOfCart = CartDetailMode.ASIDE,
            leftActionText = "Déplacer dans le panier",
            leftAction = ::addToCart,
            rightActionText = "Supprimer",
            rightAction = ::deleteProduct
        )
    }

    private fun itemBundleClick(item: BundleComponentViewModel) {

    }

    /**
     * Swiping reuses addToCart and deleteProduct, so a swipe and the row buttons reach the same
     * parent methods.
     */
    private val swipeToDelete by lazy {
        ItemTouchHelper(
            CartSwipe(
                leftAction = leftAction,
                context = requireContext(),
                putAside = ::addToCart,
                deleteProduct = ::deleteProduct
            )
        )
    }

    private val leftAction: LeftAction by lazy {
        LeftAction(
            drawable = getDrawableFromFragment(R.drawable.ic_add_to_cart_white_23x24dp),
            color = getColorFromFragment(R.color.greyBasic)
        )
    }

    private fun deleteProduct(item: CartProductViewModel, buttonFrom: String) {
        // Precondition: this fragment must be a child of CartFragment, or the cast throws. The
        // same holds for addToCart and cartProductAsideQuantityUpdated.
        val parent = parentFragment as CartFragment
        parent.deleteAsideProduct(item, buttonFrom)
    }

    fun hideProductList() {
        binding?.layout?.hide()
    }

    companion object {
        @JvmField
        val TAG: String = CartAsideProductFragment::class.java.simpleName
        fun newInstance() = CartAsideProductFragment()
    }

    /**
     * An empty list only hides the layout and leaves the adapter's previous items in place. A
     * non-empty list sets the adapter and attaches the swipe helper again on every call.
     */
    fun submitProducts(cartProductViewModel: List<CartProductViewModel>) {
        if (cartProductViewModel.isNotEmpty()) {
            binding?.layout?.show()
            binding?.cartProductList?.adapter = adapter
            adapter.submitList(cartProductViewModel)
            swipeToDelete.attachToRecyclerView(binding?.cartProductList)
        } else {
            binding?.layout?.hide()
        }
    }

    private fun addToCart(item: CartProductViewModel, buttonFrom: String) {
        val parent = parentFragment as CartFragment
        parent.moveAsideProductToCart(item, buttonFrom)
    }

    /**
     * Passes the current and new quantities to the parent unchanged; nothing here checks or limits
     * them.
     */
    private fun cartProductAsideQuantityUpdated(productId: Int, currentValue: Int, newValue: Int, productColor: String?) {
        val parent = parentFragment as CartFragment
        parent.putAsideQuantity(productId, currentValue, newValue, productColor)
    }

    private fun cartProductClicked(item: CartProductViewModel) {
        // Opens the linked product when its colour has a whiteUid, otherwise the item's own
        // productId. The analytics event is the same in both branches.
        if (item.productColor?.whiteUid != null) {
            AnalyticsTracker.getInstance().logProductDetailEvent(
                "select_item",
                item.productId.toString(),
                item.name,
                "Liste",
                "Panier",
            )
            // A whiteUid of 42 opens detail "42" even when the item's productId is different.
            addFragmentToStoreMainFromFragment(
                fragToAdd = ProductDetailFragment.newInstance(
                    item.productColor?.whiteUid.toString()
                ),
                tag = "ProductDetailFragment"
            )
        } else {
            AnalyticsTracker.getInstance().logProductDetailEvent(
                "select_item",
                item.productId.toString(),
                item.name,
                "Liste",
                "Panier",
            )
            addFragmentToStoreMainFromFragment(
                fragToAdd = ProductDetailFragment.newInstance(
                    item.productId.toString()
                ),
                tag = "ProductDetailFragment"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCartAsideProductBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment no longer holds the destroyed view. Later
        // submitProducts or hideProductList calls then change nothing.
        binding = null
        super.onDestroyView()
    }
}
