package com.torleria.view.estimates.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.GlideHelper
import app.databinding.ViewEstimateProductBinding
import app.estimates.EstimateProductViewModel
import app.estimates.ProductAvailability

class EstimateProductView(context: Context) : ConstraintLayout(context) {
    /**
     * Inflating with this view as root attaches the layout directly to this view.
     */
    var binding: ViewEstimateProductBinding? =
            ViewEstimateProductBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every field is rewritten on each call, and stock decides whether the unavailable label or
     * the add-to-cart button is shown, never both.
     */
    fun setEstimateProduct(product: EstimateProductViewModel) {
            binding?.let {
                it.name.text = product.title
                it.quantity.text =
                        context.getString(R.string.orderProductQuantity, product.quantityValue)
                // The format string takes the formatted price first, then the sale unit.
                it.unitPrice.text =
                        context.getString(
                                R.string.estimateProductUnitPriceWithSaleUnit,
                                formatEuroPrice(product.price),
                                product.unit
                        )
                it.totalPrice.text =
                        context.getString(R.string.estimatePrice, formatEuroPrice(product.total))
                it.reference.text = context.getString(R.string.orderProductRefLabel, product.id)

                GlideHelper.getRequestManager(context).load(product.image).E1(it.image)

                it.notAvailable.apply {
                    // The label colour is set on every call, whichever branch runs after it.
                    setTextColor(getColorFromView(this@EstimateProductView, R.color.colorNotAvailableRed))
                }

                if (product.stock == ProductAvailability.AVAILABLE) {
                    it.notAvailable.visibility = View.GONE
                    it.addToCart.visibility = View.VISIBLE
                } else {
                    // This covers every stock value plus null. A null stock shows the same text as
                    // NOT_AVAILABLE, and the AVAILABLE branch is never reached here.
                    val text =
                            when (product.stock) {
                                ProductAvailability.NOT_AVAILABLE ->
                                    context.getString(R.string.estimateProductNotAvailable)
                                ProductAvailability.NO_STOCK ->
                                    context.getString(R.string.productNotAvailable)
                                ProductAvailability.ONLY_STORE ->
                                    context.getString(R.string.listProductOnlyInStore)
                                ProductAvailability.AVAILABLE -> ""
                                null -> context.getString(R.string.estimateProductNotAvailable)
                            }
                    it.notAvailable.text = text
                    it.notAvailable.visibility = View.VISIBLE
                    it.addToCart.visibility = View.GONE
                }
            }
    }
}
