/*
 * Shows the customer sheet's main information through a presenter that calls back one view method
 * per field. bindProduct stores the view model and loads it at once when the view exists.
 * Otherwise onViewCreated loads the stored one after attaching the presenter, so a product bound
 * before or after the view is created is shown either way. Several callbacks write fields other
 * than their names suggest, so the field each one touches is the guide to what it shows.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.ProductDetailMainInformationBinding
import app.model.PromotionType
import app.product2.ProductDetailMainInformationViewModel
import app.product2.getPriceTypeLabelRes
import com.torleria.R
import com.torleria.presenter.product.detail.ProductDetailMainInformationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.product.detail.view.ProductPriceView

/**
 * The main information block of the product sheet: name, reference, brand, prices with their
 * quantity tiers, the promotion tag and the eco contribution.
 */
class ProductDetailMainInformationFragment : BaseFragment(), ProductPriceView {

    /**
     * Set in onCreateView and nulled in onDestroyView. bindProduct tests it to know whether a view
     * exists.
     */
    private var binding: ProductDetailMainInformationBinding? = null

    private val presenter = ProductDetailMainInformationPresenter()

    /**
     * Kept beyond the view, so a rebuilt view shows the last product without a new bind.
     */
    private var product: ProductDetailMainInformationViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailMainInformationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // Loaded after the attach, so the presenter's callbacks reach this view.
        product?.let { presenter.loadProduct(it) }
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** Shows the product; before the view exists it is kept for onViewCreated. */
    fun bindProduct(productDetailMainInformation: ProductDetailMainInformationViewModel) {
        product = productDetailMainInformation
        // With no view yet, only the stored product remains, for onViewCreated to load.
        if (binding != null) presenter.loadProduct(productDetailMainInformation)
    }

    override fun showCurrency(currency: String) {
        // The presenter's string fills the product name field.
        binding?.productName?.text = currency
    }

    override fun showUnit(unit: String) {
        // The string goes into the reference format and fills the reference field.
        binding?.productRef?.text = getString(R.string.productReference, unit)
    }

    override fun showLinkedItem(ean: String, declaration: Boolean, relatedHtml: String?) {
        binding?.productBrand?.text = ean
        // An empty string hides the brand field; any other shows it.
        if (ean.isEmpty()) binding?.productBrand?.hide() else binding?.productBrand?.show()
    }

    override fun showAvailability() {
        binding?.productCommercialPrice?.show()
    }

    override fun showNewPrice(price: Double, formatted: String?) {
        // The amount goes through formatEuroPrice and the formatted text becomes the unit, empty
        // when null. The result fills the commercial price field.
        binding?.productCommercialPrice?.text = getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(price), formatted.orEmpty())
        binding?.productCommercialPrice?.show()
    }

    override fun showOldPrice(price: Double, formatted: String?) {
        // The old price uses the same format, in the other price field.
        binding?.productPrice?.text = getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(price), formatted.orEmpty())
        binding?.productPrice?.show()
    }

    override fun showPriceTiers(tiers: List<kotlin.Pair<Int, Double>>?, formatted: String?) {
        val container = binding?.productPackPriceContainer ?: return
        // Cleared first, so a second call replaces the tiers instead of adding to them.
        container.removeAllViews()
        if (tiers.isNullOrEmpty()) {
            // No tiers, null or empty, leaves the container empty and hidden.
            container.hide()
            return
        }
        tiers.forEach { (quantity, price) ->
            container.addView(TextView(requireContext()).apply {
                // A pair such as (10, 4.5) gives one line: quantity 10, then 4.5 through
                // formatEuroPrice with its unit.
                text = getString(R.string.productDetailPriceTier, quantity, getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(price), formatted.orEmpty()))
            })
        }
        container.show()
    }

    override fun showPromotion(type: PromotionType) {
        // The promotion type picks the label resource for the title.
        binding?.productDestockTitle?.text = getString(getPriceTypeLabelRes(type))
        binding?.productDestockTitle?.show()
    }

    override fun hidePromotion() {
        // Hiding the promotion still shows the title, with the destock label instead of the type's
        // label.
        binding?.productDestockTitle?.text = getString(R.string.homeProductDesctokTitle)
        binding?.productDestockTitle?.show()
    }

    override fun showDiscount(discount: Double) {
        binding?.productDiscount?.text = getString(R.string.homeProductPriceHT, formatEuroPrice(discount))
        binding?.productDiscount?.show()
    }

    override fun hideDiscount() {
        binding?.productDiscount?.hide()
    }

    override fun showAttributes(averagePrice: Float, uses: LinkedHashMap<String, Float>) {
        // The average is a Float, widened to Double for formatEuroPrice.
        binding?.productEcoTaxes?.text = getString(R.string.productDetailEcoPart, formatEuroPrice(averagePrice.toDouble()))
        binding?.productEcoTaxes?.show()
        // Each call sets a new listener, so a tap opens the bottom sheet with the latest uses map.
        binding?.productEcoTaxes?.setOnClickListener {
            EcoTaxesBottomSheetFragment.newInstance(uses).show(childFragmentManager, EcoTaxesBottomSheetFragment.TAG)
        }
    }

    companion object {
        const val TAG = "ProductDetailMainInformationFragment"
    }
}
