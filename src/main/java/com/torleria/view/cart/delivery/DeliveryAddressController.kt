/*
 * Lists the customer's addresses through CartDeliveryAddressPresenter, which is attached and asked
 * to load them once the view exists, and which answers through the AddressListView calls. A tap
 * goes to the presenter's selectAddress, and showSelection then reads the checked item back from
 * the adapter to set selectedAddress and the next-step button. That button sends the address to
 * isCartAvailable, and the presenter answers with one of three calls. showAddressSelected goes on
 * to the delivery modes with the cart weight from the arguments, showAddressRemoved goes to the
 * cart as it would be delivered, and showRefresh clears the choice. The presenter is detached and
 * the binding dropped with the view, so later callbacks find a null binding.
 */
package com.torleria.view.cart.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.AddressRepositoryImpl
import app.cart.view.AddressListView
import app.databinding.CartAddressListBinding
import com.torleria.R
import com.torleria.data.source.address.AddressSourceAPI
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.delivery.CartDeliveryAddressPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.address.list.AddressDetailFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.address.AddressViewModel
import item.AddressListItem

/**
 * The delivery path's first step: the customer's addresses, one of them chosen, and the cart
 * checked for delivery there before the delivery modes of that address.
 */
class DeliveryAddressController : BaseFragment(), AddressListView {

    /**
     * Held only between onCreateView and onDestroyView, and every use goes through ?., so
     * presenter callbacks after the view is gone change nothing.
     */
    private var binding: CartAddressListBinding? = null

    /**
     * Read from the arguments set by newInstance and passed on unchanged to
     * CartDeliveryModeFragment.
     */
    private val cartWeight by floatArguments(CART_WEIGHT)

    /**
     * The address the next-step button sends. showSelection keeps it in step with the adapter's
     * checked item, and showRefresh clears it.
     */
    private var selectedAddress: AddressViewModel? = null

    /**
     * Both references take this fragment, so the adapter's clicks come back to onAddressClicked
     * and onAddressClickedToModify.
     */
    private val adapter = AddressListAdapter(AddressClickedReference(this), AddressModifyReference(this))

    /**
     * Lazy, so the context is asked for only on first use in onViewCreated, when the fragment is
     * attached.
     */
    private val presenter by lazy {
        val context = requireContext()
        CartDeliveryAddressPresenter(SchedulerProvider.create(), GetCart(CartSourceAPI(context)), AddressRepositoryImpl(AddressSourceAPI(context)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartAddressListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.title = getString(R.string.cartDeliveryAddressTitle)
        binding?.toolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding?.addressListRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.addressListRecyclerView?.adapter = adapter
        // Stays off until showSelection finds a checked address, so the click below always has an
        // address to send.
        binding?.addressNextStepButton?.isEnabled = false
        binding?.addressNextStepButton?.setOnClickListener { selectedAddress?.let { presenter.isCartAvailable(it) } }
        // A null address opens the detail screen empty, to create a new one.
        binding?.createNewAddressButton?.setOnClickListener { openAddress(null) }
        // Attached before loading, so the presenter's first answers have a view to reach.
        presenter.attach(this)
        presenter.loadAddresses()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    fun onAddressClicked(address: AddressViewModel?, position: Int) {
        presenter.selectAddress(address, position)
    }

    fun onAddressClickedToModify(address: AddressViewModel) {
        openAddress(address)
    }

    private fun openAddress(address: AddressViewModel?) {
        addFragmentToStoreMainFromFragment(AddressDetailFragment.newInstance(address, getString(R.string.addressDetailTitle)), AddressDetailFragment.TAG)
    }

    override fun showAddresses(addresses: List<AddressListItem>) {
        adapter.submitList(addresses)
    }

    override fun showSavedAddresses(addresses: List<AddressListItem>) {
        adapter.submitList(addresses)
    }

    /** The tapped address is chosen; a tap while one is chosen takes that choice back. */
    override fun showSelection(selectedIndex: Int, selectedIndex1: Int?) {
        // showSelection(3, null) checks item 3, while showSelection(3, 1) only unchecks item 1 and
        // leaves item 3 as it was.
        if (selectedIndex1 == null) adapter.setItemChecked(selectedIndex, true) else adapter.setItemChecked(selectedIndex1, false)
        // The choice is read back from the list, not from the indexes: the first checked item
        // wins, and no checked item gives null and a disabled button.
        selectedAddress = adapter.currentList.firstOrNull { it.isChecked }?.address
        binding?.addressNextStepButton?.isEnabled = selectedAddress != null
    }

    override fun showAddressSelected(selected: AddressViewModel) {
        addFragmentToStoreMainFromFragment(CartDeliveryModeFragment.newInstance(cartWeight, selected), CartDeliveryModeFragment.TAG)
    }

    /**
     * A created address goes straight to the delivery modes, as if it had been chosen.
     */
    override fun showAddressCreated(created: AddressViewModel) {
        showAddressSelected(created)
    }

    /** Some lines can't be delivered there: the cart as it would be delivered, to change them. */
    override fun showAddressRemoved(removed: AddressViewModel) {
        Toast.makeText(requireContext(), R.string.cartDeliveryNotDeliverable, Toast.LENGTH_SHORT).show()
        addFragmentToStoreMainFromFragment(CartDeliveryFragment.newInstance(removed), CartDeliveryFragment.TAG)
    }

    override fun showRefresh() {
        // The adapter's check marks are left as they are, and the button turns back on only when
        // showSelection runs again.
        selectedAddress = null
        binding?.addressNextStepButton?.isEnabled = false
        Toast.makeText(requireContext(), R.string.cartDeliveryTooFar, Toast.LENGTH_SHORT).show()
    }

    override fun showAddressUpdated(modified: AddressViewModel) {}

    override fun showPosition(position: Int) {
        binding?.addressListRecyclerView?.scrollToPosition(position)
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The flag shows or hides the loading overlay.
        binding?.loadingContent?.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = "CartDeliveryAddressDetailRebuildFragment"
        private const val CART_WEIGHT = "cartWeight"

        /**
         * The weight goes into the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(cartWeight: Float) = DeliveryAddressController().apply {
            arguments = Bundle().apply { putFloat(CART_WEIGHT, cartWeight) }
        }
    }
}
