/*
 * Shows the cart as it would be delivered to one address, and lets the customer fix its lines
 * before choosing a delivery mode. CartDeliveryPresenter loads the cart for the address's zip code
 * and changes lines; CartProductListPresenter receives the lines through showList, and showItems
 * submits lines to the adapter. The header and the weight are drawn by child fragments looked up
 * by id. The validate button stays disabled until setAllItemsReadyForDelivery enables it, and
 * showTotal opens the delivery modes. Both presenters follow the view's lifecycle.
 */
package com.torleria.view.cart.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cart.mapping.CartDeliveryProductViewModel
import app.cart.mapping.ProductWeight
import app.cart.view.CartTotalsView
import app.cart.view.ItemListView
import app.databinding.CartDeliveryFragmentBinding
import com.torleria.R
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.delivery.CartDeliveryPresenter
import com.torleria.presenter.cart.delivery.CartProductListPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.cart.detail.CartHeaderFragment
import com.torleria.view.cart.detail.CartProductAdapter2
import com.torleria.view.cart.detail.CartWeightFragment
import com.torleria.view.cart.detail.placeCartBlocks
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.address.AddressViewModel
import com.torleria.viewmodel.cart.CartHeaderViewModel

/**
 * The cart as it would be delivered to the chosen address, when some of its lines can't be: its
 * header, its lines with their delivery stock (each can be put aside, removed or change quantity)
 * and its weight; the step to the delivery modes opens once every line can be delivered there.
 */
class CartDeliveryFragment : BaseFragment(), CartTotalsView, ItemListView {

    private var binding: CartDeliveryFragmentBinding? = null

    /**
     * Forced non-null, so the fragment must be created through newInstance.
     */
    private val address: AddressViewModel by lazy { requireArguments().getParcelable<AddressViewModel>(ADDRESS)!! }

    /**
     * Lazy so that the context is read only once attached. A single CartSourceAPI serves both the
     * cart reader and the repository.
     */
    private val presenter by lazy {
        val cartSource = CartSourceAPI(requireContext())
        CartDeliveryPresenter(
            SchedulerProvider.create(),
            GetCart(cartSource),
            UserInfoRepository(UserDatabase.get(requireContext()), UserShareRepository(requireContext())),
            CartRepository(cartSource)
        )
    }

    /**
     * Built with the fragment and kept across views; it is attached and detached with each view.
     */
    private val listPresenter = CartProductListPresenter()

    private val adapter by lazy {
        // The quantity callback sends the difference, not the new value: going from 3 to 5 sends
        // +2, and from 3 to 1 sends -2, always with the address's zip code.
        CartProductAdapter2(requireContext(), presenter::putProductAside) { productId, quantity, newQuantity, _ ->
            presenter.updateProductQuantity(productId, newQuantity - quantity, address.zipCode, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartDeliveryFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the presenters are attached, so the header and weight callbacks can find
        // their child fragments by id.
        placeCartBlocks(savedInstanceState)
        view.findViewById<RecyclerView>(R.id.cartDeliveryProductRecycler).adapter = adapter
        binding?.validateButton?.setOnClickListener { presenter.showTotals() }
        // Disabled on every view creation, whatever its previous state, until the presenter
        // reports every line ready.
        binding?.validateButton?.isEnabled = false
        listPresenter.attach(this)
        // Both presenters are attached before getCart, so the first answer reaches this view.
        presenter.attach(this)
        presenter.getCart(address.zipCode)
    }

    override fun onDestroyView() {
        presenter.detach()
        listPresenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Here "enabled" means busy: true shows the loading overlay and false hides it.
        if (isEnabled) binding?.loadingContent?.show() else binding?.loadingContent?.hide()
    }

    /**
     * Both progress ends hide the same overlay.
     */
    override fun hideProgress() = setEnabled(false)

    override fun hideProgress7() = setEnabled(false)

    override fun showText(text: String) {}

    /**
     * The cast requires the child at headerCartFragment to be a CartHeaderFragment; the weight
     * lookup has the same requirement.
     */
    override fun showHeader(header: CartHeaderViewModel) {
        (childFragmentManager.findFragmentById(R.id.headerCartFragment) as CartHeaderFragment).bindHeader(header)
    }

    override fun showList(deliveryProduct: List<CartDeliveryProductViewModel>) = listPresenter.showProductList(deliveryProduct)

    override fun showItems(deliveryProduct: List<CartDeliveryProductViewModel>) = adapter.submitList(deliveryProduct)

    override fun showPromotion(por: ProductWeight) {
        (childFragmentManager.findFragmentById(R.id.weightCartFragment) as CartWeightFragment).bindWeight(por)
    }

    override fun setAllItemsReadyForDelivery(value: Boolean) {
        binding?.validateButton?.isEnabled = value
    }

    /** A line changed: the cart is loaded again for the address, and the shared article count follows. */
    override fun showEmpty() {
        presenter.getCart(address.zipCode)
        // The view model is scoped to the activity, so the refreshed count is the one that other
        // screens see through the same provider.
        ViewModelProvider(requireActivity(), CartArticleCountViewModelFactory(requireActivity().application))
            .get(CartArticleCountViewModel::class.java)
            .loadArticleCount()
    }

    /** The delivery modes of the address, for the cart's weight. */
    override fun showTotal(total: Float, sign: Boolean) {
        // The total passed here becomes the delivery mode screen's cart weight.
        addFragmentToStoreMainFromFragment(CartDeliveryModeFragment.newInstance(total, address), CartDeliveryModeFragment.TAG)
    }

    companion object {
        const val TAG = "CartDeliveryFragment"
        private const val ADDRESS = "address"

        fun newInstance(address: AddressViewModel) = CartDeliveryFragment().apply { arguments = bundleOf(ADDRESS to address) }
    }
}
