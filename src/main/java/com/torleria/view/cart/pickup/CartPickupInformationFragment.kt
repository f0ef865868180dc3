/*
 * Shows the pickup's information step. CartPickupInformationPresenter loads the customer's store
 * and answers through the DeliveryView calls, which set the toolbar title and animate the checkout
 * progress bar. The chosen day and hour travel in the arguments from newInstance. They are read
 * only when the summary button is tapped, together with the trimmed comment. The security text
 * opens and closes in place, with its arrow turned to match.
 */
package com.torleria.view.cart.pickup

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.cart.pickup.CartPickUpStoreInformationViewModel
import app.cart.view.DeliveryView
import app.databinding.CartPickUpInfoBinding
import com.torleria.R
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.pickup.CartPickupInformationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.pickup.viewmodel.DateHourSelected
import com.torleria.view.extensions.trimmedText
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel

/**
 * The pickup's information step, after its day and hour: the store it is picked up in, the
 * security rules of the pickup (shown on a tap), and a comment, which lead to the cart's summary.
 */
class CartPickupInformationFragment : BaseFragment(), DeliveryView {

    private var binding: CartPickUpInfoBinding? = null

    /**
     * Lazy, so the context is asked for only once the fragment is attached.
     */
    private val presenter by lazy {
        CartPickupInformationPresenter(SchedulerProvider.create(), StoreUserRepository(StoreSourceAPI(requireContext())))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartPickUpInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            cartPickUpInfoToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            pickUpSecurityWarningTitleContainer.setOnClickListener {
                // Toggles on each tap. The arrow's rotation is read from the new visibility: 180
                // when open, 0 when closed.
                pickUpSecurityWarningContent.visibility = if (pickUpSecurityWarningContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                pickUpSecurityWarningExpandArrow.rotation = if (pickUpSecurityWarningContent.visibility == View.VISIBLE) 180f else 0f
            }
            // The arrow reuses the title's click, so both always toggle together.
            pickUpSecurityWarningExpandArrow.setOnClickListener { pickUpSecurityWarningTitleContainer.performClick() }
            cartAccessSummary.setOnClickListener { openSummary(pickupCommentEdit.trimmedText) }
        }
        presenter.attach(this)
        presenter.setProgress(65f)
        presenter.loadPickupInformation()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    private fun openSummary(comment: String) {
        // The !! throws if the arguments hold no slot; newInstance always puts one in.
        val slot = requireArguments().getParcelable<DateHourSelected>(SLOT)!!
        // Only the slot and the comment are set, with order type 0 and the other fields null.
        // CartSummaryFragment fills its store section from the store only when the order type is
        // 0.
        addFragmentToStoreMainFromFragment(
            CartSummaryFragment.newInstance(CartSummaryInformationViewModel(0, null, null, null, slot, comment, null, null, null, null)),
            "CartSummaryFragment")
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The button is the reverse of the flag: true turns it off, and hideProgress turns it back
        // on.
        binding?.cartAccessSummary?.isEnabled = !isEnabled
    }

    override fun hideProgress() = setEnabled(false)

    override fun showDelivery(delivery: CartPickUpStoreInformationViewModel) {
        binding?.cartPickUpInfoToolbar?.title = getString(R.string.cartPickupInStoreAction, delivery.name)
    }

    // The step of the checkout that this is, moving from where the bar stood over 2 seconds
    override fun showShippingCost(shipping: Float) {
        // The value is cut to an Int, so 65.9f would give 65, and the bar animates from wherever
        // it currently stands.
        ObjectAnimator.ofInt(binding?.progress, "progress", shipping.toInt()).setDuration(2000L).start()
    }

    companion object {
        const val TAG = "CartPickupInformationFragment"
        private const val SLOT = "slot"

        /**
         * The slot goes into the bundle as a Parcelable, and openSummary reads it back from there.
         */
        fun newInstance(slot: DateHourSelected) = CartPickupInformationFragment().apply { arguments = bundleOf(SLOT to slot) }
    }
}
