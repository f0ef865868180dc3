/*
 * Shows a cart's price breakdown in a fragment that owns a view binding and a presenter. The
 * presenter is attached once the view exists and calls back through the SpecialOfferView methods,
 * which write the text and visibility of the summary rows. Outside callers hand a
 * CartPriceSummaryViewModel to showPriceSummary, which only forwards it to the presenter. Most
 * optional-amount callbacks hide a label and value pair when their string is null or empty, and
 * otherwise set the text and show both. Two arrows turn a RotateDrawable over one second and
 * switch detail rows on or off.
 */
package com.torleria.view.cart.detail

import android.animation.ObjectAnimator
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleria.R
import com.torleria.presenter.cart.detail.CartPriceSummaryPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.bottomDrawable
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.setEndDrawable
import com.torleria.view.extensions.show
import com.torleria.viewmodel.cart.SpecialOfferViewModel
import app.cart.view.SpecialOfferView
import app.databinding.CartPriceSummaryBinding
import app.cart.mapping.CartPriceSummaryViewModel

/**
 * Cart price summary
 */
class CartPriceSummaryFragment : BaseFragment(), SpecialOfferView {

    //region local or inner data
    private val cartPriceSummaryPresenter by lazy { CartPriceSummaryPresenter() }
    /**
     * Non-null only between onCreateView and onDestroyView; every callback reaches views through
     * safe calls, so a presenter call outside that window changes nothing.
     */
    private var binding: CartPriceSummaryBinding? = null
    /**
     * Flipped on each eco-part arrow click, and picks whether the presenter's bindSummaryFields or
     * clearPriceSummary runs next; it lives on the fragment instance, not in the binding.
     */
    private var isEcoTaxesDisplayed = false
    //endregion

    //region over launch cycles
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point onCreateView has set binding, so any callback the presenter makes after
        // attaching finds the views inflated.
        cartPriceSummaryPresenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        binding = CartPriceSummaryBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Binding is cleared before detach, so a callback made while detaching hits the null
        // checks instead of destroyed views.
        binding = null
        cartPriceSummaryPresenter.detach()
        super.onDestroyView()
    }
    //endregion

    //region SpecialOfferView implementation

    override fun showText(localizedMessage: String) {
    }

    override fun setEnabled(enabled: Boolean) {

    }

    override fun showOffer(model: SpecialOfferViewModel?) {
        // run makes the binding the receiver, so views are named directly and this@run is the
        // binding handed to the click handler.
        binding?.run {
            if (model == null) {
                specialOfferGroup.visibility = View.GONE
            } else {
                specialOfferGroup.visibility = View.VISIBLE
                specialOfferTotalDiscountLabel.text = model.totalDiscountLabel
                // The drawable and the click listener are set again on every non-null model,
                // replacing whatever an earlier call installed.
                specialOfferTotalDiscountLabel.setEndDrawable(getDrawableFromFragment(
                        R.drawable.ic_expand_animated))
                specialOfferTotalDiscountLabel.setOnClickListener {
                    onSpecialOfferArrowClick(this@run, it)
                }
                specialOfferTotalDiscountValue.text = model.totalDiscountValue
                excludedSpecialOfferTotalPriceVATValue.text = model.totalPriceExcludingVAT
                includedSpecialOfferTotalPriceVATValue.text = model.totalPriceIncludingVAT
            }
        }
    }

    override fun showOfferDate(totalPrice: String) {
        binding?.totalPriceValue?.text = totalPrice
        // The total price call is also what makes rootLayout visible, and that step is skipped if
        // the binding has no rootLayout.
        binding?.run { rootLayout?.show() }
    }

    override fun showOfferNote(couponCode: String?) {
        binding?.let {
            // Null and "" both count as no value, so the pair is hidden rather than shown with an
            // empty amount.
            if (couponCode.isNullOrEmpty()) {
                it.ecoPMCBAmountLabel.hide()
                it.orderDetailPMCBAmount.hide()
            } else {
                it.orderDetailPMCBAmount.text = couponCode
                it.ecoPMCBAmountLabel.show()
                it.orderDetailPMCBAmount.show()
            }
        }
    }

    override fun showOfferCode(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.deliveryPriceLabel.hide()
                it.orderDetailDeliveryPrice.hide()
            } else {
                it.orderDetailDeliveryPrice.text = price
                it.deliveryPriceLabel.show()
                it.orderDetailDeliveryPrice.show()
            }
        }
    }

    override fun showOfferImage(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.ecoMobAmountLabel.hide()
                it.orderDetailEcoMobAmount.hide()
            } else {
                it.orderDetailEcoMobAmount.text = price
                it.ecoMobAmountLabel.show()
                it.orderDetailEcoMobAmount.show()
            }
        }
    }

    override fun showOfferTitle(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.ecoOthersAmountLabel.hide()
                it.orderDetailOthersAmount.hide()
            } else {
                it.orderDetailOthersAmount.text = price
                it.ecoOthersAmountLabel.show()
                it.orderDetailOthersAmount.show()
            }
        }
    }

    override fun showOfferLink(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.ecoPartAmountLabel.hide()
                it.orderDetailEcoPartAmount.hide()
                it.ecoPartArrow.hide()

            } else {
                it.orderDetailEcoPartAmount.text = price
                it.ecoPartAmountLabel.show()
                it.orderDetailEcoPartAmount.show()
                it.ecoPartArrow.show()
                // Inside let, it is the binding and this is the fragment, so the handler gets both
                // the views and the isEcoTaxesDisplayed flag.
                it.ecoPartArrow.setOnClickListener { view ->
                    onEcoPartArrowClick(it, this, view)
                }
            }
        }
    }

    override fun showOfferDescription(price: String) {
        binding?.orderDetailTotalTaxes?.text = price
    }

    override fun showOfferBadge(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.cartDEEEAmountLabel.hide()
                it.orderDetailDEEEAmount.hide()
            } else {
                it.orderDetailDEEEAmount.text = price
                it.cartDEEEAmountLabel.show()
                it.orderDetailDEEEAmount.show()
            }
        }
    }

    override fun showOfferPrice(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.discountAmountLabel.hide()
                it.orderDetailDiscountAmount.hide()
            } else {
                // The amount fills the placeholder of R.string.discount_price rather than being
                // shown raw, while the label beside it gets no text here.
                it.orderDetailDiscountAmount.text =
                        getString(R.string.discount_price, price)
                it.discountAmountLabel.show()
                it.orderDetailDiscountAmount.show()
            }
        }
    }
    override fun showOfferLabel(totalPriceWithoutVAT: String) {
        binding?.orderDetailTotalPriceWithoutVAT?.text = totalPriceWithoutVAT
    }

    override fun showOfferSelected(show: Boolean) {
        // Toggles the fragment's whole root view; view is null before onCreateView and after
        // onDestroyView, so the call then does nothing.
        if (show) view?.show()
        else view?.hide()
    }

    override fun showCouponError(errorMessage: String?) {
        binding?.let {
            if (errorMessage.isNullOrEmpty()) {
                it.employeeDiscountLabel.hide()
                it.orderDetailEmployeeDiscount.hide()
            } else {
                it.orderDetailEmployeeDiscount.text = errorMessage
                it.employeeDiscountLabel.show()
                it.orderDetailEmployeeDiscount.show()
            }
        }
    }

    override fun showPromoCode(promoCode: String) {
        binding?.orderDetailProductPriceWithoutVAT?.text = promoCode
    }

    //endregion

    fun showPriceSummary(priceSummary: CartPriceSummaryViewModel,
                         warningOfferNotAvailableAccepted: Boolean = false) {
        // When the caller omits the flag it arrives at the presenter as false.
        cartPriceSummaryPresenter.showPriceSummary(priceSummary,
                warningOfferNotAvailableAccepted)
    }

    /**
     * The handlers keep no state of their own: the eco-part one gets the fragment for its flag and
     * presenter, the special-offer one gets only the binding.
     */
    private companion object {

        private fun onEcoPartArrowClick(binding: CartPriceSummaryBinding,
                                        fragment: CartPriceSummaryFragment,
                                        view: View) {
            // The cast throws ClassCastException if the arrow image does not hold a
            // RotateDrawable; level 0 to 10000 spans the drawable's full fromDegrees to toDegrees
            // turn.
            val rotateDrawable: RotateDrawable =
                    binding.ecoPartArrow.drawable as RotateDrawable
            // Example: first click sees false, calls bindSummaryFields and turns the arrow from
            // level 0 to 10000 in 1000 ms; the flag is then true, so the second click calls
            // clearPriceSummary and turns it back.
            if (!fragment.isEcoTaxesDisplayed) {
                fragment.cartPriceSummaryPresenter.bindSummaryFields()
                ObjectAnimator.ofInt(rotateDrawable, "level",
                        0, 10000).apply {
                    duration = 1000
                    start()
                }
            } else {
                fragment.cartPriceSummaryPresenter.clearPriceSummary()
                ObjectAnimator.ofInt(rotateDrawable, "level",
                        10000, 0).apply {
                    duration = 1000
                    start()
                }
            }
            // The flip happens right after start(), not when the animation ends, so a quick second
            // click starts the reverse animator while the first is still running.
            fragment.isEcoTaxesDisplayed = !fragment.isEcoTaxesDisplayed
        }

        private fun onSpecialOfferArrowClick(binding: CartPriceSummaryBinding,
                                             view: View) {
            val rotateDrawable: RotateDrawable =
                    binding.specialOfferTotalDiscountLabel.bottomDrawable as RotateDrawable
            val animator: ObjectAnimator
            // State here is read from the detail group's visibility, so no field is needed; the
            // group switches at once while the arrow is still turning.
            if (binding.specialOfferDetailGroup.visibility == View.VISIBLE) {
                // Gone
                animator = ObjectAnimator.ofInt(rotateDrawable, "level",
                        10000, 0)
                binding.specialOfferDetailGroup.visibility = View.GONE
            } else {
                animator = ObjectAnimator.ofInt(rotateDrawable, "level",
                        0, 10000)
                binding.specialOfferDetailGroup.visibility = View.VISIBLE
            }
            // One second matches the eco-part arrow, and one animator covers both directions
            // because only its start and end levels differ.
            animator.apply { duration = 1000 }.start()
        }
    }
}
