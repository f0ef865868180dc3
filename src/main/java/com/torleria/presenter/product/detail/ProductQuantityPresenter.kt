/*
 * Holds the selected quantity as a count of unitSize steps and keeps the view's quantity display
 * in sync as it changes. Subclasses set unitSize and quantity in bindProduct; the setters and
 * increment methods then recompute the count and push both the count (showBrand) and the total
 * amount, quantity times unitSize (showVideoLink).
 */
package com.torleria.presenter.product.detail

import com.torleria.presenter.BasePresenter
import com.torleria.view.product.detail.view.ProductDetailFullView
import com.torleria.viewmodel.product.AddProductToCartViewModel
import java.text.DecimalFormat
import kotlin.math.ceil

abstract class ProductQuantityPresenter : BasePresenter<ProductDetailFullView>() {
    /**
     * La quantité sélectionnée, en multiples de [unitSize]
     */
    protected var quantity = 1

    /**
     * La taille d'un lot de vente ou le seuil minimum de magasinage
     */
    protected var unitSize = 1f

    private fun updateQuantity(newQuantity: Int) {
        quantity = newQuantity
        view?.showBrand(quantity.toString())
        view?.showVideoLink(formatQuantity(quantity * unitSize))
    }

    private fun parseDecimal(input: String): Float {
        // Accepts a comma decimal separator as well as a dot, so "2,5" parses as 2.5; non-numeric
        // text throws NumberFormatException.
        return input.replace(",", ".").toFloat()
    }

    // Ajout au panier
    fun setSalesQuantity(newSalesQuantity: String) {
        // Empty input falls back to one step; otherwise the amount is rounded up to whole steps,
        // e.g. unitSize 2.5 and input "6" give ceil(2.4) = 3 and a total of 7.5.
        val newQuantity: Float = if (newSalesQuantity.isNotEmpty()) {
            parseDecimal(newSalesQuantity)
        } else {
            unitSize
        }
        // Forcer au multiple du seuil minimum
        quantity = ceil(newQuantity / unitSize).toInt()
        view?.apply {
            showBrand(quantity.toString())
            showVideoLink(formatQuantity(quantity * unitSize))
        }
    }

    // Ajout au placard
    fun setStorageQuantity(newStorageQuantity: String) {
        val newQuantity = if (newStorageQuantity.isNotEmpty()) {
            // Storage input is taken directly as a step count, not divided by unitSize.
            Integer.parseInt(newStorageQuantity)
        } else {
            1
        }
        updateQuantity(newQuantity)
    }

    protected fun formatQuantity(quantity: Float): String {
        // The pattern keeps at most two decimals and drops trailing zeros, using the default
        // locale's separator, so 7.5f becomes "7.5" or "7,5".
        val myFormatter = DecimalFormat("0.##")
        return myFormatter.format(quantity)
    }

    fun increaseQuantity() {
        updateQuantity(++quantity)
    }

    fun decreaseQuantity() {
        // Stops at zero, so this method never takes quantity below 0.
        if (quantity > 0) {
            updateQuantity(--quantity)
        }
    }

    abstract fun updateCartQuantity(
        productId: String,
        quantityDifference: String,
        cartId: String?
    )

    abstract fun bindProduct(addProductToCart: AddProductToCartViewModel)
}
