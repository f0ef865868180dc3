/*
 * Shows the cart's next-step choices from a CartNextStepAccess that the parent hands to
 * bindNextStepAccess; CartNextStepAccessPresenter turns it into StorePickupView calls. Each button
 * hands control back to the parent, which must be a CartFragment. Delivery shows the cart's
 * products, and pickup toggles the cart screen. The other-stores button opens a store choice, and
 * the chosen store id goes to changeStore. showPickupStores keeps the list of other stores that
 * this choice is built from.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.pickup.CartNextStepAccess
import app.cart.view.StorePickupView
import app.databinding.FragmentCartPickupStoreChoiceAccessBinding
import app.store2.StoreDataSource
import com.torleria.R
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.detail.CartNextStepAccessPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.pickup.StoreChoiceDialogFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

/**
 * The cart's next steps: delivery, pickup in the user's store, or pickup in another store that
 * holds the cart.
 */
class CartNextStepAccessFragment : BaseFragment(), StorePickupView {

    private val presenter by lazy {
        CartNextStepAccessPresenter(
            SchedulerProvider.create(),
            GetCart(CartSourceAPI(requireContext())),
            StoreDataSource(StoreSourceAPI(requireContext()))
        )
    }
    private var binding: FragmentCartPickupStoreChoiceAccessBinding? = null
    /**
     * Empty until showPickupStores runs; the dialog is built from whatever list is held at the
     * moment of the tap.
     */
    private var otherStores: List<StorePickupViewModel> = emptyList()

    /**
     * Cast on each use, so it throws ClassCastException if this block sits under any other parent.
     */
    private val cartFragment: CartFragment
        get() = parentFragment as CartFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartPickupStoreChoiceAccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        binding?.deliveryAction?.setOnClickListener { cartFragment.showCartProduct() }
        binding?.pickUpAction?.setOnClickListener { cartFragment.toggleCartScreen() }
        binding?.pickupOtherStoreAction?.setOnClickListener {
            StoreChoiceDialogFragment.newInstance(otherStores).apply {
                // Only the store id is used from the callback's three values.
                setOtherStoreSelectedCallback { storeId, _, _ -> cartFragment.changeStore(storeId) }
            }.show(childFragmentManager, StoreChoiceDialogFragment.TAG)
        }
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    fun bindNextStepAccess(access: CartNextStepAccess) = presenter.onCartAccess(access)

    override fun showPickupStores(index: Int, store: List<StorePickupViewModel>) {
        otherStores = store
        // index is both the plural count and the number shown, and zero keeps the button hidden
        // below.
        binding?.pickupOtherStoreAction?.text = resources.getQuantityString(R.plurals.cartOtherStoresAction, index, index)
        if (index > 0) binding?.pickupOtherStoreAction?.show() else binding?.pickupOtherStoreAction?.hide()
    }

    override fun showStoreInfo(storeId: String, storeId2: Boolean, adresse: Boolean) {
        binding?.pickUpAction?.text = getString(R.string.cartPickupInStoreAction, storeId)
        // storeId2 turns the pickup button on or off, and adresse true hides the whole block.
        binding?.pickUpAction?.isEnabled = storeId2
        if (adresse) binding?.root?.hide() else binding?.root?.show()
    }

    override fun showMapButton(adresse: Boolean) {
        // Only hides: a false adresse leaves the button as showPickupStores set it.
        if (adresse) binding?.pickupOtherStoreAction?.hide()
    }
}
