/*
 * Shows the order summary from the CartSummaryInformationViewModel in the arguments, with two
 * presenters on the same view. CartInformationPresenter gets the information as it is, and
 * CartSummaryPresenter loads the cart and the store. Their answers fill the product list and price
 * summary blocks, the store or delivery section, the billing section and the checkout button. The
 * order type splits the section: 0 fills it from the store in showDelivery, and any other value
 * fills it from the information in showSummary. Each of those two calls skips the other case. The
 * checkout button stays off until showCheckoutInfo supplies what CartCheckoutFragment needs.
 */
package com.torleria.view.cart.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.cart.mapping.CartPriceSummaryViewModel
import app.cart.mapping.CartUserBillingViewModel
import app.cart.mapping.ProductWeight
import app.cart.pickup.CartPickUpStoreInformationViewModel
import app.cart.view.CartCheckoutView
import app.cart.view.ConfirmationView
import app.databinding.FragmentCartSummaryBinding
import com.torleria.R
import com.torleria.domain.interactor.cart.impl.GetCart
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.detail.CartInformationPresenter
import com.torleria.presenter.cart.summary.CartSummaryPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.checkout.CartCheckoutFragment
import com.torleria.view.cart.detail.CartPriceSummaryFragment
import com.torleria.view.extensions.hide
import com.torleria.view.os.callPhoneNumber
import com.torleria.view.os.createMapIntent
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import com.torleria.viewmodel.cart.CartHeaderViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel

/**
 * The cart's summary before the payment: its lines and totals, the pickup store or the delivery's
 * address, mode and price, the slot, the billing address, and the way on to the checkout once the
 * checkout information is built.
 */
class CartSummaryFragment : BaseFragment(), CartCheckoutView, ConfirmationView {

    private var binding: FragmentCartSummaryBinding? = null

    /**
     * Read once and kept. The !! throws if the arguments hold no information; newInstance always
     * puts it in.
     */
    private val cartInformation: CartSummaryInformationViewModel by lazy {
        requireArguments().getParcelable<CartSummaryInformationViewModel>(ARG_INFORMATION)!!
    }

    /**
     * Both use cases share the context taken on first use in onViewCreated.
     */
    private val presenter by lazy {
        val context = requireContext()
        CartSummaryPresenter(SchedulerProvider.create(), GetCart(CartSourceAPI(context)), StoreUserRepository(StoreSourceAPI(context)))
    }

    private val informationPresenter by lazy { CartInformationPresenter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cartSummaryToolBar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        // Off until showCheckoutInfo brings the checkout data, so the click always has it.
        binding?.cartAccessCheckout?.isEnabled = false
        // On a restore the fragment manager brings back the child blocks, and placing them again
        // would replace them with new, empty ones.
        if (savedInstanceState == null) {
            // commitNow places the blocks at once, so the lookups in showProducts and
            // showShippingMethod find them.
            childFragmentManager.beginTransaction().replace(R.id.summaryProductList, CartSummaryProductListFragment())
                .replace(R.id.priceSummaryFragment, CartPriceSummaryFragment()).commitNow()
        }
        // Each presenter is attached before its first request, so its answers have a view to
        // reach.
        informationPresenter.attach(this)
        informationPresenter.showInformation(cartInformation)
        presenter.attach(this)
        presenter.loadCartSummary(cartInformation)
    }

    override fun onDestroyView() {
        presenter.detach()
        informationPresenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun showMessage(message: String, message3: String) {
        // The two texts go on two lines of the opening information title.
        binding?.openingInfosTitle?.text = "$message\n$message3"
    }

    /**
     * The as? cast makes this do nothing when the product block is absent, whereas the plain cast
     * in showShippingMethod throws.
     */
    override fun showProducts(product: List<CartProductViewModel>) {
        (childFragmentManager.findFragmentById(R.id.summaryProductList) as? CartSummaryProductListFragment)?.reportShippingInfo(product)
    }

    override fun showCheckoutInfo(checkoutInfo: CartCheckoutInformationViewModel, product: List<CartProductViewModel>) {
        // The checkout screen gets the products and checkout data of this call; a later call
        // replaces the listener with the newer ones.
        binding?.cartAccessCheckout?.isEnabled = true
        binding?.cartAccessCheckout?.setOnClickListener {
            addFragmentToStoreMainFromFragment(CartCheckoutFragment.newInstance(product, checkoutInfo), CartCheckoutFragment.TAG)
        }
    }

    /** The pickup's store; a delivery shows its own address there (showSummary). */
    override fun showDelivery(priceShipping: CartPickUpStoreInformationViewModel) {
        // Keyed on the order type from the arguments, not on the store passed in.
        if (cartInformation.orderType != 0) return
        binding?.storeForPickUpStoreName?.text = priceShipping.name
        binding?.storeForPickUpAddress?.text = priceShipping.address
        binding?.storeForPickUpOpeningHours?.text = priceShipping.openingHours
        // Without a phone number the call button does nothing.
        binding?.storeForPickUpCallButton?.setOnClickListener { priceShipping.phoneNumber?.let { callPhoneNumber(requireContext(), it) } }
        // The map intent takes the store's coordinates and its address text.
        binding?.storeForPickUpNavigateToButton?.setOnClickListener {
            startActivity(createMapIntent(priceShipping.latitude, priceShipping.longitude, priceShipping.address))
        }
    }

    override fun showPayment(payment: CartUserBillingViewModel) {
        binding?.pickUpBillingCompany?.text = payment.companyName
        binding?.pickUpBillingAddress?.text = payment.fullAdress
    }

    override fun showPaymentError(title: String, paymentErrors: String) {
        // The dialog has only an OK button that closes it; nothing else follows.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(paymentErrors).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * The price summary block gets the whole view model, and the cast throws if the block is
     * missing.
     */
    override fun showShippingMethod(shippingFee: CartPriceSummaryViewModel, available: Boolean) {
        (childFragmentManager.findFragmentById(R.id.priceSummaryFragment) as CartPriceSummaryFragment).showPriceSummary(shippingFee)
    }

    /** A delivery: its address and its mode, in the place of the pickup's store. */
    override fun showSummary(paymentSummary: CartSummaryInformationViewModel) {
        // Keyed on the order type of the view model passed in; type 0 keeps the store layout that
        // showDelivery filled.
        if (paymentSummary.orderType == 0) return
        binding?.storeForPickUpTitle?.setText(R.string.cartDeliveryAddressTitle)
        binding?.storeForPickUpStoreName?.text = paymentSummary.name
        binding?.storeForPickUpAddress?.text = paymentSummary.deliveryAddress
        // A transport id picks one delivery-mode text and its absence the other; either is shown
        // in the opening hours line.
        binding?.storeForPickUpOpeningHours?.setText(
            if (paymentSummary.deliveryTransportId != null) R.string.cartDeliveryModeVL else R.string.cartDeliveryModePL)
        // A delivery has no phone or map, so both buttons are hidden.
        binding?.storeForPickUpCallButton?.hide()
        binding?.storeForPickUpNavigateToButton?.hide()
    }

    override fun showStep(step: Int) {}

    override fun showHeader(header: CartHeaderViewModel) {}

    override fun showPromotion(shippingFee: ProductWeight) {}

    override fun setEnabled(isEnabled: Boolean) {
        // The flag shows or hides the loading overlay.
        binding?.loadingContent?.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_INFORMATION = "cartSummaryInformation"

        /**
         * The information goes into the bundle as a Parcelable, and cartInformation reads it back
         * lazily.
         */
        fun newInstance(cartInformation: CartSummaryInformationViewModel) = CartSummaryFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_INFORMATION, cartInformation) }
        }
    }
}
