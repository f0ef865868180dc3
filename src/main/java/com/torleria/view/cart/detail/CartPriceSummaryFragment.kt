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
import com.torleria.view.extensions.getBottomDrawable
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.gone
import com.torleria.view.extensions.setEndDrawable
import com.torleria.view.extensions.visible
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
    private var binding: CartPriceSummaryBinding? = null
    /**
     * Tracks whether the eco-tax detail is expanded. Only onEcoPartArrowClick flips it, and
     * onDestroyView leaves it unchanged.
     */
    private var isEcoTaxesDisplayed = false
    //endregion

    //region over launch cycles
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only once the view exists and is detached in onDestroyView, so
        // its callbacks arrive while a binding is normally present. A late callback finds a null
        // binding and does nothing.
        cartPriceSummaryPresenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = CartPriceSummaryBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // After this, every view callback below becomes a no-op because each reaches views only
        // through binding?.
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
        binding?.run {
            // A null model hides the whole special-offer group. Otherwise the group is filled and
            // its click listener is set again on each call, replacing the previous one.
            if (model == null) {
                specialOfferGroup.visibility = View.GONE
            } else {
                specialOfferGroup.visibility = View.VISIBLE
                specialOfferTotalDiscountLabel.text = model.totalDiscountLabel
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
        binding?.run { rootLayout?.visible() }
    }

    override fun showOfferLabel(couponCode: String?) {
        binding?.let {
            // Null and "" are treated alike and hide both the label and its value. The same rule
            // applies to each optional amount below.
            if (couponCode.isNullOrEmpty()) {
                it.ecoPMCBAmountLabel.gone()
                it.orderDetailPMCBAmount.gone()
            } else {
                it.orderDetailPMCBAmount.text = couponCode
                it.ecoPMCBAmountLabel.visible()
                it.orderDetailPMCBAmount.visible()
            }
        }
    }

    override fun showOfferCode(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.deliveryPriceLabel.gone()
                it.orderDetailDeliveryPrice.gone()
            } else {
                it.orderDetailDeliveryPrice.text = price
                it.deliveryPriceLabel.visible()
                it.orderDetailDeliveryPrice.visible()
            }
        }
    }

    override fun showOfferImage(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.ecoMobAmountLabel.gone()
                it.orderDetailEcoMobAmount.gone()
            } else {
                it.orderDetailEcoMobAmount.text = price
                it.ecoMobAmountLabel.visible()
                it.orderDetailEcoMobAmount.visible()
            }
        }
    }

    override fun showOfferTitle(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.ecoOthersAmountLabel.gone()
                it.orderDetailOthersAmount.gone()
            } else {
                it.orderDetailOthersAmount.text = price
                it.ecoOthersAmountLabel.visible()
                it.orderDetailOthersAmount.visible()
            }
        }
    }

    override fun showOfferLink(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.ecoPartAmountLabel.gone()
                it.orderDetailEcoPartAmount.gone()
                it.ecoPartArrow.gone()

            } else {
                it.orderDetailEcoPartAmount.text = price
                it.ecoPartAmountLabel.visible()
                it.orderDetailEcoPartAmount.visible()
                it.ecoPartArrow.visible()
                // Here 'it' is the binding and 'this' is the fragment. Setting the listener again
                // on each non-empty price replaces the earlier one.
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
                it.cartDEEEAmountLabel.gone()
                it.orderDetailDEEEAmount.gone()
            } else {
                it.orderDetailDEEEAmount.text = price
                it.cartDEEEAmountLabel.visible()
                it.orderDetailDEEEAmount.visible()
            }
        }
    }

    override fun showOfferPrice(price: String?) {
        binding?.let {
            if (price.isNullOrEmpty()) {
                it.discountAmountLabel.gone()
                it.orderDetailDiscountAmount.gone()
            } else {
                it.orderDetailDiscountAmount.text =
                        getString(R.string.discount_price, price)
                it.discountAmountLabel.visible()
                it.orderDetailDiscountAmount.visible()
            }
        }
    }
    override fun showOfferNote(totalPriceWithoutVAT: String) {
        binding?.orderDetailTotalPriceWithoutVAT?.text = totalPriceWithoutVAT
    }

    /**
     * This toggles the fragment's whole root view, not a single row. When no view exists yet, it
     * does nothing.
     */
    override fun showOfferSelected(show: Boolean) {
        if (show) view?.visible()
        else view?.gone()
    }

    override fun showCouponError(errorMessage: String?) {
        binding?.let {
            if (errorMessage.isNullOrEmpty()) {
                it.employeeDiscountLabel.gone()
                it.orderDetailEmployeeDiscount.gone()
            } else {
                it.orderDetailEmployeeDiscount.text = errorMessage
                it.employeeDiscountLabel.visible()
                it.orderDetailEmployeeDiscount.visible()
            }
        }
    }

    override fun showPromoCode(promoCode: String) {
        binding?.orderDetailProductPriceWithoutVAT?.text = promoCode
    }

    //endregion

    fun showPriceSummary(priceSummary: CartPriceSummaryViewModel,
                         warningOfferNotAvailableAccepted: Boolean = false) {
        cartPriceSummaryPresenter.showPriceSummary(priceSummary,
                warningOfferNotAvailableAccepted)
    }

    /**
     * These helpers are static and receive the binding and fragment explicitly. The click lambdas
     * pass in what they captured.
     */
    private companion object {

        private fun onEcoPartArrowClick(binding: CartPriceSummaryBinding,
                                        fragment: CartPriceSummaryFragment,
                                        view: View) {
            // The cast throws ClassCastException if the arrow's drawable is not a RotateDrawable.
            val rotateDrawable: RotateDrawable =
                    binding.ecoPartArrow.drawable as RotateDrawable
            // When collapsed, this asks the presenter to bind the summary fields and rotates the
            // arrow. When expanded, it clears the summary and rotates back.
            if (!fragment.isEcoTaxesDisplayed) {
                fragment.cartPriceSummaryPresenter.bindSummaryFields()
                ObjectAnimator.ofInt(rotateDrawable, "level",
                        0, 10000 * 2).apply {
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
            // The flag is flipped after either branch, so every click toggles the state exactly
            // once.
            fragment.isEcoTaxesDisplayed = !fragment.isEcoTaxesDisplayed
        }

        private fun onSpecialOfferArrowClick(binding: CartPriceSummaryBinding,
                                             view: View) {
            val rotateDrawable: RotateDrawable =
                    binding.specialOfferTotalDiscountLabel.getBottomDrawable() as RotateDrawable
            val animator: ObjectAnimator
            // The detail group's current visibility is the only expanded/collapsed state. No
            // separate flag is kept.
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
            // Both directions animate the RotateDrawable level over 1000 ms. The level is the
            // standard 0..10000 range that maps to the drawable's rotation.
            animator.apply { duration = 1000 }.start()
        }
    }
}
