/*
 * Shows one estimate product as a ConstraintLayout holding an inflated binding. setEstimateProduct
 * fills the name, quantity, unit and total prices, reference and image from the view model. It
 * then shows either the add-to-cart button or a red unavailability message, depending on the
 * product's availability.
 */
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
     * Inflated with this view as parent, so the bound layout becomes its child; it is nullable,
     * and setEstimateProduct does nothing while it is null.
     */
    var binding: ViewEstimateProductBinding? =
            ViewEstimateProductBinding.inflate(LayoutInflater.from(context), this)

    fun setEstimateProduct(product: EstimateProductViewModel) {
            binding?.let {
                it.name.text = product.label
                it.quantity.text =
                        context.getString(R.string.orderProductQuantity, product.quantity)
                it.unitPrice.text =
                        context.getString(
                                R.string.estimateProductUnitPriceWithSaleUnit,
                                formatEuroPrice(product.unitPrice),
                                product.saleUnit
                        )
                it.totalPrice.text =
                        context.getString(R.string.estimatePrice, formatEuroPrice(product.totalPrice))
                it.reference.text = context.getString(R.string.orderProductRefLabel, product.id)

                // Glide loads imageUrl asynchronously into the image view.
                GlideHelper.getRequestManager(context).load(product.imageUrl).into(it.image)

                it.notAvailable.apply {
                    setTextColor(this@EstimateProductView.getColorFromView(R.color.colorNotAvailableRed))
                }

                // Only AVAILABLE shows addToCart; every other value, including null, hides it and
                // shows a message instead.
                if (product.availability == ProductAvailability.AVAILABLE) {
                    it.notAvailable.visibility = View.GONE
                    it.addToCart.visibility = View.VISIBLE
                } else {
                    val text =
                            when (product.availability) {
                                ProductAvailability.NOT_AVAILABLE ->
                                    context.getString(R.string.estimateProductNotAvailable)
                                ProductAvailability.NO_STOCK ->
                                    context.getString(R.string.productNotAvailable)
                                ProductAvailability.ONLY_STORE ->
                                    context.getString(R.string.listProductOnlyInStore)
                                // Needed so the when covers every value; the if above already
                                // takes AVAILABLE, so this branch is not reached.
                                ProductAvailability.AVAILABLE -> ""
                                // A missing availability gets the same message as NOT_AVAILABLE.
                                null -> context.getString(R.string.estimateProductNotAvailable)
                            }
                    it.notAvailable.text = text
                    it.notAvailable.visibility = View.VISIBLE
                    it.addToCart.visibility = View.GONE
                }
            }
    }
}
