/*
 * Hosts the cart screen. It builds its presenter on first use from sources that need the context,
 * places eight child fragments into their layout slots, and then attaches itself as the
 * presenter's view. The presenter calls back through the screen-view methods. The fragment passes
 * each call to the child found by its container id, shows a snackbar or toast, or adds a new
 * screen to the store containers. Its public methods pass user actions to the presenter, mostly
 * through a cast to CartPresenter, and log analytics events. Order matters: children are committed
 * before attach, and onDestroyView detaches the presenter and removes the back stack listener.
 */
package com.torleria.view.cart.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.cart.mapping.CartPriceSummaryViewModel
import app.cart.mapping.DeliveryMode
import app.cart.mapping.ProductWeight
import app.cart.pickup.CartNextStepAccess
import app.cart.view.CartScreenView
import app.databinding.CartFragmentBinding
import app.model.Screen
import app.model.Screen2
import app.store2.StoreDataSource
import com.google.android.material.snackbar.Snackbar
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.detail.CartDetailPresenter
import com.torleria.presenter.cart.detail.CartPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.cart.delivery.DeliveryAddressController
import com.torleria.view.cart.pickup.PickupFragment
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.lists.NewListItem
import com.torleria.view.store.StoreUserAccessFragment
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import com.torleria.view.tutorial.tab.OverlayTutorialFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment
import com.torleria.viewmodel.cart.CartHeaderViewModel
import com.torleria.viewmodel.cart.CartProductViewModel

class CartFragment : BaseFragment(), CartScreenView, FragmentManager.OnBackStackChangedListener,
    InstaplyCapabilities {

    companion object {
        const val TAG = "CartFragment"

        fun create(): CartFragment {
            return CartFragment()
        }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView. Every use goes through safe
     * calls, so a presenter callback that arrives after the view is gone does nothing to the
     * layout.
     */
    private var binding: CartFragmentBinding? = null

    /**
     * Built on first access, which first happens in onViewCreated, so requireContext has a
     * context. One presenter lives as long as the fragment instance, across view recreations.
     * GetCart and CartRepository share one CartSourceAPI instance.
     */
    private val cartPresenterLazy = lazy {
        val context = requireContext()
        val cartSource = CartSourceAPI(context)
        val getCart = GetCart(cartSource)
        val cartRepository = CartRepository(cartSource)
        val storeSourceAPI = StoreSourceAPI(requireContext())
        val storeDataSource = StoreDataSource(storeSourceAPI)

        CartPresenter(
            SchedulerProvider.create(),
            getCart,
            UserInfoRepository(UserDatabase.get(requireContext()), UserShareRepository(requireContext())),
            cartRepository,
            storeDataSource
        )
    }

    /**
     * Typed as the interface, but the lazy block always builds a CartPresenter, which is why the
     * many casts below succeed.
     */
    private val cartPresenter: CartDetailPresenter
        get() = cartPresenterLazy.value

    // Initialize a shared ArticleCountViewModel that is associated with the activity
    private val cartArticleCountVmLazy = lazy {
        // Created on first access because requireActivity needs the fragment to be attached.
        ViewModelProvider(
            requireActivity(),
            CartArticleCountViewModelFactory(requireActivity().application)
        ).get(CartArticleCountViewModel::class.java)
    }

    private val cartArticleCountVm: CartArticleCountViewModel
        get() = cartArticleCountVmLazy.value

    override val screenTag: Screen? = Screen(Screen2.CART)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CartFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before detaching, so the presenter cannot reach a stale binding.
        binding = null
        cartPresenter.detach()
        // Pairs with the add in onViewCreated, so the activity's manager stops calling this
        // fragment once its view is gone, and a recreated view does not register a second time.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Reloads the cart each time the fragment becomes visible. The presenter is already
        // attached here, because onViewCreated runs before onStart.
        cartPresenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listen to back stack changes of the activity.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(this)

        // The cart's parts, each in its place of the layout.
        if (savedInstanceState == null) {
            // Done only on first creation, because after recreation the child fragment manager
            // restores these children, and replacing them would create fresh instances. commitNow
            // adds them at once, so the findFragmentById lookups below can find them as soon as
            // callbacks start.
            childFragmentManager.beginTransaction()
                .replace(R.id.headerCartFragment, CartHeaderFragment())
                .replace(R.id.addProductFragment, CartAddProductFragment())
                .replace(R.id.productCartFragment, CartProductFragment())
                .replace(R.id.weightCartFragment, CartWeightFragment())
                .replace(R.id.priceSummaryFragment, CartPriceSummaryFragment())
                .replace(R.id.nextStepAccessFragment, CartNextStepAccessFragment())
                .replace(R.id.cartAsideProductFragment, CartAsideProductFragment.newInstance())
                .replace(R.id.storeUserAccessFragment, StoreUserAccessFragment())
                .commitNow()
        }

        // Attached only after the children exist, because most callbacks cast the child found in a
        // slot.
        cartPresenter.attach(this)

        // Show the cart overlay tutorial on first creation if needed.
        if (savedInstanceState == null) {
            // Both the check and the add sit inside the first-creation branch, so a restore does
            // not stack a second overlay.
            if (TutorialPrefs.shouldShowScreen(requireContext(), TutorialScreen.CART)) {
                addFragmentToStoreSecondaryFromFragment(
                    fragToAdd = OverlayTutorialFragment.newInstance(
                        TutorialScreen.CART,
                        2131231273,
                        2131231274),
                    tag = "OverlayTutorialFragment")
            }
        }
    }

    /**
     * The cast assumes the slot holds the fragment placed in onViewCreated. A null or a different
     * type there makes the cast throw.
     */
    override fun showShipping(priceSummary: CartPriceSummaryViewModel) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.priceSummaryFragment)
        (fragment as CartPriceSummaryFragment)
            .showPriceSummary(priceSummary = priceSummary)
    }

    override fun showTotal(cartWeight: Float) {
        // Opens the delivery address screen in the store's main container and passes it the cart
        // weight.
        addFragmentToStoreMainFromFragment(
            fragToAdd = DeliveryAddressController.newInstance(cartWeight),
            tag = "CartDeliveryAddressDetailRebuildFragment")
    }

    override fun showDiscount(cartWeight: Float) {
        // associate keeps the last quantity when a productId repeats: items (12, 2) and (12, 3)
        // log as {12: 3}. The pickup screen opens in pick-up mode after the event is logged.
        val cartList: List<NewListItem> = (cartPresenter as CartPresenter).requireProductList()
        AnalyticsTracker.getInstance().logCartEvent(
            eventName = "begin_checkout",
            product = cartList.associate { item: NewListItem -> item.productId to item.quantity })
        addFragmentToStoreMainFromFragment(
            fragToAdd = PickupFragment.newInstance(DeliveryMode.PICK_UP_MODE, cartWeight),
            tag = PickupFragment.TAG)
    }

    override fun showBadge(productId: Int) {
        // The string resource is formatted with the product id and shown as a snackbar that offers
        // cancel.
        showMessage(R.string.cartProductDeleteConfirmation, productId.toString())
    }

    override fun showEmptyCart() {
        Toast.makeText(requireContext(), R.string.cartUpdateProductError, Toast.LENGTH_SHORT).show()
    }

    override fun onBackStackChanged() {
        // Any change to the activity's back stack, such as returning from the pickup screen,
        // reloads the shared article count.
        cartArticleCountVm.loadArticleCount()
    }

    override fun showCoupon(cartNextStepAcces: CartNextStepAccess) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)
        (fragment as CartNextStepAccessFragment)
            .bindNextStepAccess(cartNextStepAcces)
    }

    override fun showDialog(actionFrom: String, location: String) {
        // Only logs a navigation event; no dialog is shown here.
        AnalyticsTracker.getInstance().logNavigation("annulation", location, actionFrom)
    }

    override fun showQuantity(productId: Int) {
        showMessage(R.string.cartProductPutAsideConfirmation, productId.toString())
    }

    override fun showText(localizedMessage: String) {}

    override fun showProducts(productList: List<CartProductViewModel>) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.productCartFragment)
        (fragment as CartProductFragment)
            .updateProducts(products = productList)
    }

    override fun showPage(productId: Int) {
        showMessage(R.string.cartProductAddToCartConfirmation, productId.toString())
    }

    override fun hideProgress3() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.storeUserAccessFragment)
        (fragment as StoreUserAccessFragment)
            .refresh()
    }

    override fun showHeader(cartHeader: CartHeaderViewModel) {
        // The cart shown anew: the tab's badge counts its articles.
        cartArticleCountVm.loadArticleCount()
        val fragment =
            childFragmentManager.findFragmentById(R.id.headerCartFragment)
        (fragment as CartHeaderFragment)
            .bindHeader(cartHeader)
    }

    override fun hideRefresh() {
        val cartList: List<NewListItem> = (cartPresenter as CartPresenter).requireProductList()
        // Hands the presenter's current product list to the CartPickupFragment screen.
        addFragmentToStoreMainFromFragment(
            fragToAdd = CartPickupFragment.newInstance(cartList),
            tag = "CartPickupFragment")
    }

    override fun showEmpty() {
        // Reloads the cart and moves the scroll view back to the top.
        cartPresenter.refresh()
        binding?.cartScroll?.scrollTo(0, 0)
    }

    override fun showPromotion(weight: ProductWeight) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.weightCartFragment)
        (fragment as CartWeightFragment)
            .bindWeight(weight)
    }

    override fun isRemoteEnabled(): Boolean = false

    override fun isOfflineAllowed(): Boolean = true

    override fun showItemCount(productId: Int) {
        showMessage(R.string.cartProductDeleteAsideConfirmation, productId.toString())
    }

    override fun showProductList(asideProductList: List<CartProductViewModel>) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.cartAsideProductFragment)
                as CartAsideProductFragment?
        fragment?.submitProducts(asideProductList)
    }

    override fun showNewItems(productList: List<NewListItem>) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.addProductFragment)
                as CartAddProductFragment
        // The same child receives the list twice: once for its lists button and once for its cart
        // link.
        fragment.updateListsButton(productList)
        fragment.updateCartLink(productList)
    }

    override fun setEnabled(loading: Boolean) {
        if (loading) {
            // While loading, the overlay's listener consumes clicks; setting null on the other
            // branch releases them.
            binding?.loadingContent?.setOnClickListener(::ignoreClick)
            binding?.loadingContent?.show()
        } else {
            binding?.loadingContent?.setOnClickListener(null)
            binding?.loadingContent?.hide()
        }
    }

    /** Screens that are not in the build yet are placed by their name; a missing one is left out. */
    private fun ignoreClick(view: View) {
        /* Consumes clicks so they do not reach the views under the loading overlay. */
    }

    fun toggleCartScreen() {
        // Shows the products when isCartInStock is false, otherwise the cart screen.
        if (!(cartPresenter as CartPresenter).isCartInStock()) {
            (cartPresenter as CartPresenter).showCartProducts()
        } else {
            (cartPresenter as CartPresenter).showCartScreen()
        }
    }

    /**
     * Passes true for the snackbar flag; the snackbar's cancel action later reports with false
     * through onSnackbarActionClick.
     */
    fun moveAsideProductToCart(cartProductViewModel: CartProductViewModel, actionFrom: String) {
        (cartPresenter as CartPresenter).putAsideProductToCart(
            cartProductViewModel = cartProductViewModel,
            nextSnackbarDisplayed = true)
        AnalyticsTracker.getInstance()
            .logLocationSwipe("deplacer_dans_le_panier", "Produits mis de côté", actionFrom)
    }

    fun deleteProduct(cartProductViewModel: CartProductViewModel, actionFrom: String) {
        (cartPresenter as CartPresenter).deleteProduct2(cartProductViewModel, nextSnackbarDisplayed = true)
        // A single removal logs the product with quantity 0 and category "Unique". Clearing the
        // whole cart uses "Multiple" instead.
        AnalyticsTracker.getInstance().logCartEvent(
            eventName = "remove_from_cart",
            product = mapOf(cartProductViewModel.productId.toString() to 0),
            category = "Unique")
        AnalyticsTracker.getInstance()
            .logLocationClick("supprimer", "Panier", actionFrom)
    }

    fun putProductAside(cartProductViewModel: CartProductViewModel, actionFrom: String) {
        (cartPresenter as CartPresenter).putProductToAsideCart(
            cartProductViewModel = cartProductViewModel)
        AnalyticsTracker.getInstance()
            .logLocationView("mettre_de_cote", "Panier", actionFrom)
    }

    fun deleteAsideProduct(cartProductViewModel: CartProductViewModel, actionFrom: String) {
        (cartPresenter as CartPresenter).deleteAsideProduct2(
            cartProductViewModel = cartProductViewModel,
            nextSnackbarDisplayed = true)
        AnalyticsTracker.getInstance()
            .logLocationEvent("supprimer", "Produits mis de côté", actionFrom)
    }

    private fun showMessage(@StringRes messageToDisplay: Int, productId: String) {
        // requireView throws if the view is gone. The action label is the platform's cancel
        // string, and tapping it calls onSnackbarActionClick.
        Snackbar.make(requireView(), getString(messageToDisplay, productId), Snackbar.LENGTH_LONG)
            .setAction(android.R.string.cancel, ::onSnackbarActionClick)
            .setActionTextColor(getColorFromFragment(R.color.colorPrimary))
            .show()
    }

    private fun onSnackbarActionClick(view: View) {
        (cartPresenter as CartPresenter).reportRemovedProduct(nextSnackbarDisplayed = false)
    }

    fun showClearCartDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.clear_cart_title))
            .setMessage(getString(R.string.ask_clear_cart))
            .setPositiveButton(getString(R.string.clear_cart_validate)
            ) { dialog: DialogInterface, id: Int ->
                onClearCartConfirmed(dialog, id)
            }.setNegativeButton(getString(R.string.clear_cart_cancel)
            ) { dialog: DialogInterface, id: Int ->
                onClearCartCancelled(dialog, id)
            }
            .create()
            .show()
    }

    private fun onClearCartConfirmed(dialog: DialogInterface, id: Int) {
        (cartPresenter as CartPresenter).clearCart()
        // The list is read after clearCart is called, and each of its products is logged with
        // quantity 0.
        val cartProducts: List<NewListItem> = (cartPresenter as CartPresenter).requireProductList()
        AnalyticsTracker.getInstance().logCartEvent(
            eventName = "remove_from_cart",
            product = cartProducts.associate { item ->
                item.productId to 0
            },
            category = "Multiple")
    }

    /**
     * Nothing to do: AlertDialog dismisses itself when a button is pressed.
     */
    private fun onClearCartCancelled(dialog: DialogInterface, id: Int) {}

    fun applyFilter(productId: Int?, quantityDifference: Int, codeColor: String?, ean: String?) {
        // Passes true as the last argument, the same value the other actions give for the snackbar
        // flag.
        cartPresenter.onFilterChanged(productId, quantityDifference, codeColor, ean, true)
    }

    fun showCartProduct() {
        (cartPresenter as CartPresenter).showCartProducts()
    }

    fun refresh() {
        (cartPresenter as CartPresenter).refresh()
    }

    fun putAsideQuantity(productId: Int, currentQuantity: Int, newQuantity: Int, productColor: String?) {
        (cartPresenter as CartPresenter).updateAsideProduct(
            productId,
            newQuantity - currentQuantity,
            productColor,
            null)
    }

    fun changeStore(storeId: Int) {
        (cartPresenter as CartPresenter).changeStoreAndRefresh(storeId = storeId)
    }

    fun changeStoreQuietly(storeId: Int) {
        (cartPresenter as CartPresenter).changeStoreQuietly(storeId = storeId)
    }
}
