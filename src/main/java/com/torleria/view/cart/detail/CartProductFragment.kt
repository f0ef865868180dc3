/*
 * Shows the cart's products in a list whose rows can be tapped, swiped or have their quantity
 * changed, and passes every resulting cart change up to the enclosing CartFragment. The parent
 * hands new lists to updateProducts, which forwards them to the presenter, and this fragment
 * serves as that presenter's CartProductListView. The presenter is attached in onViewCreated and
 * detached in onDestroyView. showProducts depends on the recycler assigned in onViewCreated.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.view.CartProductListView
import app.databinding.CartProductFragmentBinding
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.presenter.cart.detail.CartProductsPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.store.view.HomeContainerView
import com.torleria.view.utils.EmptyRecyclerView
import com.torleria.view.utils.LeftAction
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.CartProductViewModel

class CartProductFragment : BaseFragment(), CartProductListView {

    override fun showText(localizedMessage: String) {

    }

    /**
     * The lateinit recycler must already be set by onViewCreated, or this throws. Repeating
     * attachToRecyclerView with the same recycler has no effect in ItemTouchHelper. After
     * onDestroyView the empty view passed here is null.
     */
    override fun showProducts(productList: List<CartProductViewModel>){
        cartProductRecycler.show()
        cartProductRecycler.setEmptyView(binding?.emptyView)
        cartProductRecycler.destroyDrawingCache()
        cartProductRecycler.adapter = adapter
        swipeToDelete.attachToRecyclerView(binding?.cartProductRecycler)
        adapter.submitList(productList)
    }

    /**
     * Like every parent call here, this casts, so the fragment must be hosted inside a
     * CartFragment or a ClassCastException is thrown.
     */
    override fun setEnabled(enabled: Boolean) {
        (parentFragment as CartFragment).setEnabled(enabled)
    }

    /**
     * Built once per fragment instance, so it outlives a view rebuild; only attach and detach
     * follow the view lifecycle.
     */
    private val cartProductPresenter: CartProductsPresenter by lazy {
        CartProductsPresenter()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not kept
     * alive.
     */
    private var binding: CartProductFragmentBinding? = null
    private lateinit var cartProductRecycler: EmptyRecyclerView

    /**
     * Built lazily on first use in showProducts, when requireContext is valid. The swipe passes
     * rows to the put-aside handler or the swipe-delete handler.
     */
    private val swipeToDelete: ItemTouchHelper by lazy {
        ItemTouchHelper(
            CartSwipe(
                leftAction,
                requireContext(),
                this::putProductFromCartToAsideCart,
                this::swipeToDelete,
            )
        )
    }

    /**
     * Bookmark icon and grey colour used by CartSwipe for the left swipe.
     */
    private val leftAction: LeftAction by lazy {
        LeftAction(
            getDrawableFromFragment(R.drawable.baseline_bookmark_24),
            getColorFromFragment(R.color.greyBasic),
        )
    }

    /**
     * One adapter per fragment instance, reattached to the recycler on every showProducts call.
     */
    private val adapter: CartProductAdapter by lazy {
        CartProductAdapter(
            requireContext(),
            cartState,
            ::cartProductClicked,
            ::itemBundleClick,
            ::cartProductQuantityUpdated,
            );
    }

    /**
     * Cart mode, with a label and handler for each row action: put aside and delete.
     */
    private val cartState: CartAction by lazy {
        CartAction(
            CartDetailMode.CART,
            "Mettre de côté",
            ::putProductFromCartToAsideCart,
            "Supprimer",
            ::deleteProduct,
        )
    }

    /**
     * Opens the detail of a bundle component, keyed by its reference rather than the bundle's
     * product id.
     */
    private fun itemBundleClick(model: BundleComponentViewModel){
        AnalyticsTracker.getInstance().logProductDetailEvent("select_item", model.reference.toString(), model.name, "Liste", "Panier")
        addFragmentToStoreMainFromFragment(
            ProductDetailFragment.newInstance(uid = model.reference.toString()),
            "ProductDetailFragment"
        )
    }

    /**
     * The parent moves the product first, then the move is logged.
     */
    private fun putProductFromCartToAsideCart(model: CartProductViewModel, source: String){
        (parentFragment as CartFragment).putProductAside(model, source)
        AnalyticsTracker.getInstance().logLocationEvent("annulation", "Panier", "Déplacer depuis")
    }

    /**
     * Both this and deleteProduct remove through the parent; this one is wired to the swipe and
     * the other to the row action in cartState.
     */
    private fun swipeToDelete(model: CartProductViewModel, source: String){
        (parentFragment as CartFragment).deleteProduct(model, source)
    }

    private fun deleteProduct(model: CartProductViewModel, source: String){
        (parentFragment as CartFragment).deleteProduct(model, source)
    }

    private fun cartProductClicked(model: CartProductViewModel){
        // Opens the detail of the linked product when there is one, otherwise of the product itself
        val whiteUidValue = model.productColor?.whiteUid
        // Both branches log the productId, even when the detail opened is the whiteUid one.
        if (whiteUidValue != null) {
            AnalyticsTracker.getInstance().logProductDetailEvent("select_item", model.productId.toString(), model.name, "Liste", "Panier")
            addFragmentToStoreMainFromFragment(
                ProductDetailFragment.newInstance(uid = whiteUidValue.toString()),
                "ProductDetailFragment"
            )

        } else {
            AnalyticsTracker.getInstance().logProductDetailEvent("select_item", model.productId.toString(), model.name, "Liste", "Panier")
            addFragmentToStoreMainFromFragment(
                ProductDetailFragment.newInstance(uid = model.productId.toString()),
                "ProductDetailFragment"
            )
        }
    }

    private fun cartProductQuantityUpdated(productId: Int, previousCount: Int, wishedCount: Int, colorId: String?){
        // Going from 3 to 1 sends -2 to applyFilter; going from 2 to 0 also logs a removal event
        // mapping the id to 0 before sending -2.
        if (wishedCount == 0) {
            AnalyticsTracker.getInstance().logCartEvent("remove_from_cart", mapOf(productId.toString() to 0), "Unique")
        }
        // The parent cart receives the quantity difference
        (parentFragment as CartFragment).applyFilter(productId, wishedCount-previousCount, colorId, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = CartProductFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        cartProductPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up a vertical list with divider lines between rows.
        cartProductRecycler = view.findViewById(R.id.cartProductRecycler)
        cartProductRecycler.layoutManager =  LinearLayoutManager(requireContext())
        cartProductRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Attached only after the recycler is configured.
        cartProductPresenter.attach(this)
        // The hosting activity must implement HomeContainerView for this cast to succeed.
        binding?.goToProductButton?.setOnClickListener {
            (requireActivity() as HomeContainerView).navigateToProducts()
        }
    }

    /**
     * Entry point for the parent; the list reaches the screen through the presenter rather than
     * directly.
     */
    fun updateProducts(products: List<CartProductViewModel>) {
         cartProductPresenter.showProducts(products)
    }
}
