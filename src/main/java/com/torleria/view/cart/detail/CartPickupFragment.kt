/*
 * Builds the pickup cart screen. placeCartBlocks puts the header, weight and price summary blocks
 * in place, and CartPickupPresenter then loads the cart and fills them through the CartPickupView
 * calls, finding each block by its container id. The line adapter sends put-aside taps and
 * quantity changes to the presenter, and the validate button asks it for the cart's products,
 * which come back to showPriceList to open the pickup slot step. After a change the presenter
 * calls onRefresh so the activity-wide article count reloads, and close or showEmpty leaves the
 * screen.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cart.mapping.CartPriceSummaryViewModel
import app.cart.mapping.DeliveryMode
import app.cart.mapping.ProductWeight
import app.cart.pickup.CartPickupProductViewModel
import app.databinding.CartPickupBinding
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.pickup.CartPickupPresenter
import com.torleria.presenter.cart.pickup.CartPickupView
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.cart.pickup.PickupFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.lists.NewListItem
import com.torleria.viewmodel.cart.CartHeaderViewModel
import com.torleria.view.utils.addFragmentToStoreMainFromFragment

/**
 * The cart as it will be picked up in the customer's store: its header, lines (each can be put
 * aside or change quantity), weight and price summary, and the step to the pickup day and hour,
 * open only when every line can be picked up.
 */
class CartPickupFragment : BaseFragment(), CartPickupView {

    private var binding: CartPickupBinding? = null

    /**
     * Lazy, so the context is asked for only once the fragment is attached. One cart source serves
     * both the reading and the writing use case.
     */
    private val presenter by lazy {
        val cartSource = CartSourceAPI(requireContext())
        CartPickupPresenter(
            SchedulerProvider.create(),
            GetCart(cartSource),
            UserInfoRepository(UserDatabase.get(requireContext()), UserShareRepository(requireContext())),
            CartRepository(cartSource)
        )
    }

    private val adapter by lazy {
        // The adapter gives the old and new quantities, and the presenter gets only their
        // difference. For example, 3 to 5 sends +2, and 3 to 1 sends -2.
        PutAsideAdapter(requireContext(), presenter::putProductToAsideCart) { productId, quantity, newQuantity, codeColor ->
            presenter.addToCart(productId, newQuantity - quantity, codeColor)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartPickupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blocks must be placed before the presenter loads, since the show calls below look
        // them up and cast them.
        placeCartBlocks(savedInstanceState, R.id.priceSummaryFragment to CartPriceSummaryFragment())
        view.findViewById<RecyclerView>(R.id.cartPickupProductRecycler).adapter = adapter
        binding?.cartPickupValidate?.setOnClickListener { presenter.showCartProducts() }
        // Attached before loadCart, so the first results have a view to reach.
        presenter.attach(this)
        presenter.loadCart()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /**
     * The loading flag and setEnabled drive the same overlay.
     */
    override fun showLoading(loading: Boolean) = setEnabled(loading)

    override fun setEnabled(isEnabled: Boolean) {
        if (isEnabled) binding?.loadingContent?.show() else binding?.loadingContent?.hide()
    }

    /**
     * The casts here and in showHeader and showSummary need the blocks that placeCartBlocks, or a
     * restored state, put in place; a missing block makes the cast throw.
     */
    override fun showCartDetails(cartPriceSummaryViewModel: CartPriceSummaryViewModel) {
        (childFragmentManager.findFragmentById(R.id.priceSummaryFragment) as CartPriceSummaryFragment)
            .showPriceSummary(priceSummary = cartPriceSummaryViewModel)
    }

    override fun showHeader(headerViewModel: CartHeaderViewModel) {
        (childFragmentManager.findFragmentById(R.id.headerCartFragment) as CartHeaderFragment).bindHeader(headerViewModel)
    }

    override fun showItems(productViewModels: List<CartPickupProductViewModel>) {
        adapter.submitList(productViewModels)
    }

    override fun showSummary(productWeight: ProductWeight) {
        (childFragmentManager.findFragmentById(R.id.weightCartFragment) as CartWeightFragment).bindWeight(productWeight)
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        binding?.cartPickupValidate?.isEnabled = enabled
    }

    /** The cart changed here: the shared article count follows. */
    override fun onRefresh() {
        // Scoped to the activity, so every screen sharing this view model sees the reloaded count.
        ViewModelProvider(requireActivity(), CartArticleCountViewModelFactory(requireActivity().application))
            .get(CartArticleCountViewModel::class.java)
            .loadArticleCount()
    }

    /** An emptied cart has nothing left to pick up: back to the cart. */
    override fun close() {
        parentFragmentManager.popBackStack()
    }

    override fun showEmpty() = close()

    override fun showText(text: String) {}

    override fun hideProgress() = setEnabled(false)

    /** The step to the pickup day and hour, for the cart's weight. */
    override fun showPriceList(totalAmount: Float, priceListAdapter: List<NewListItem>) {
        // The event maps each line's product id to its quantity; a product id that appears twice
        // keeps the last quantity.
        AnalyticsTracker.getInstance().logCartEvent(
            eventName = "begin_checkout",
            product = priceListAdapter.associate { item -> item.productId to item.quantity })
        // totalAmount is handed on unchanged, together with the pickup mode.
        addFragmentToStoreMainFromFragment(
            fragToAdd = PickupFragment.newInstance(DeliveryMode.PICK_UP_MODE, totalAmount),
            tag = PickupFragment.TAG)
    }

    companion object {
        /** The cart screen's lines are the ones this screen loads again from the cart. */
        fun newInstance(productList: List<NewListItem>) = CartPickupFragment()
    }
}
