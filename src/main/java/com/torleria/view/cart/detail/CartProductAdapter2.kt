/*
 * Shows each delivery cart product as a row in a RecyclerView, filling an inflated item layout
 * with its name, reference, image, colour, stock state, prices, bundle components and deposit
 * item. The adapter only creates holders and passes getItem results to bind; every user action
 * leaves through the two callbacks given at construction, putAside and cartProductQuantityUpdated,
 * which receives the product id, the quantity held at bind time, the new quantity and the colour
 * code. Removing and setting aside both report a new quantity of zero. The plus and minus buttons
 * edit the field and share one holder-level CountDownTimer, so a burst of taps gives a single
 * report, while the keyboard Done action reports at once. List changes are computed by ListAdapter
 * with CartProductDiff2.
 */
package com.torleria.view.cart.detail

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.mapping.CartDeliveryProductViewModel
import app.cart.mapping.StockStatus
import app.databinding.CartProductItemBinding
import app.model.ProductColor
import com.torleria.R
import com.torleria.view.extensions.bindTextView
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.extensions.styleAsOutlinePrimary
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.view.utils.GlideHelper

/**
 * @param putAside : Mettre de côté l'article.
 * @param cartProductQuantityUpdated: Callback to update the quantity of the product
 */
class CartProductAdapter2(
    private val context: Context,
    private val putAside: (CartDeliveryProductViewModel) -> Unit,
    private val cartProductQuantityUpdated:
    (productId: Int, initialQuantity: Int, updatedQuantity: Int, productColor: String?) -> Unit
) : ListAdapter<CartDeliveryProductViewModel, CartProductAdapter2.CartProductViewHolder>(CartProductDiff2.diffCallback) {

    /**
     * Holds one row's views with the adapter's context and callbacks; its only mutable state is
     * the pending timer, which survives rebinding the holder to another product.
     */
    class CartProductViewHolder(
        private val context: Context,
        private val putAside: (CartDeliveryProductViewModel) -> Unit,
        private val binding: CartProductItemBinding,
        private val cartProductQuantityUpdated:
        (productId: Int, initialQuantity: Int, updatedQuantity: Int, productColor: String?) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Pending debounced report for this row, null until the first plus or minus tap; each new
         * tap cancels it before replacing it.
         */
        private var timer: CountDownTimer? = null

        /**
         * Every listener set here captures this cartProduct, so the initial quantity it reports is
         * the value at bind time until the row is bound again.
         */
        fun bind(cartProduct: CartDeliveryProductViewModel) {

            binding.apply {
                productName.setText(cartProduct.label)
                productRef.text =  context.getString(
                    R.string.homeProductRefTitle, cartProduct.productId.toString()
                )
                articleQuantity.setText(cartProduct.quantity.toString())
                GlideHelper.getRequestManager(context)
                    .load(cartProduct.productImageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.default_img)
                    .into(productImage)

                rightAction.setText("Supprimer")
                rightAction.setOnClickListener {
                    // Removal is reported as a change to zero, with the bound quantity as initial
                    // value and the colour code, or null for a product without colour.
                    cartProductQuantityUpdated(cartProduct.productId, cartProduct.quantity, 0, cartProduct.productColor?.codeColor)
                }
                leftAction.setText("Mettre de côté")
                leftAction.setOnClickListener {
                    // putAside runs first, then the same zero-quantity report as the right action,
                    // so the caller receives both calls in that order.
                    putAside(cartProduct)
                    cartProductQuantityUpdated(cartProduct.productId, cartProduct.quantity, 0, cartProduct.productColor?.codeColor)
                }
                // With a colour the swatch and its "name (code)" label are shown; without one the
                // whole block is hidden, so a reused row keeps no earlier colour.
                cartProduct.productColor?.let {
                    productColorSelected.root.show()
                    // Color.parseColor throws IllegalArgumentException when codeHex is not a
                    // recognised colour string.
                    productColorSelected.colorCard.setBackgroundColor(Color.parseColor(it.codeHex))
                    productColorSelected.colorNameText.setText("${it.name} (${it.codeColor})")
                } ?: productColorSelected.root.hide()

                // Shown before bindStockStatus; when stockState is null that method changes
                // nothing, so the label keeps the text and colour it already had.
                productStockDeliveryAvailable.show()

                bindStockStatus(cartProduct, cartProduct.stockState)

                // Only a strictly positive eco part shows the line; zero or a negative amount
                // hides it.
                if(cartProduct.ecoPart > 0.0)
                {

                    ecoTaxProductTotal.setText(
                        context.getString(
                            R.string.cartProductEcoTaxe,
                            formatEuroPriceFloat(cartProduct.ecoPart)
                        )
                    )
                    ecoTaxProductTotal.show()
                }
                else
                {
                    ecoTaxProductTotal.hide()
                }
                // The unit price is formatted in euros and followed by quantityLabel as its unit.
                articleUnityPrice.setText(
                    context.getString(
                        R.string.cartProductPriceHTWithUnit,
                        formatEuroPriceFloat(cartProduct.unityPrice),
                        cartProduct.quantityLabel
                    )
                )

                totalArticlePrice.setText(
                    context.getString(
                        R.string.cartProductArticleTotalPrice,
                        formatEuroPriceFloat(cartProduct.totalPrice)
                    )
                )

                // A null and an empty component list both hide the package section; otherwise a
                // new BundleComponentAdapter is set on every bind.
                if(!cartProduct.bundleComponentList.isNullOrEmpty())
                {
                    packageContent.show()
                    bundleComponentRecycler.adapter =  BundleComponentAdapter(cartProduct.bundleComponentList)
                }
                else
                {
                    packageContent.hide()
                }

                // The deposit price reuses the article total string; the whole deposit block is
                // hidden when there is no deposit product.
                cartProduct.depositProduct?.let {
                    productDepositName.setText(it.name)
                    productDepositPrice.setText(context.getString(
                        R.string.cartProductArticleTotalPrice,
                        formatEuroPriceFloat(it.price)))
                    productDepositQuantity.setText(context.getString(R.string.cartQuantityProduct, it.quantity))
                    productDepositRef.setText(context.getString(R.string.homeProductRefTitle, it.ref.toString()))

                    GlideHelper.getRequestManager(itemView.context)
                        .load(it.imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.default_img)
                        .into(productDepositImage)
                    depositContent.show()
                }?: binding.depositContent.hide()


                // Only Done sends the typed value, parsed as an Int; Done on an empty field, or
                // any other action, restores the bound quantity. Returning false lets the
                // framework still apply its default handling of the action.
                articleQuantity.setOnEditorActionListener { _, actionId, _ ->

                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (binding.articleQuantity.trimmedText.isNotEmpty()) {
                            cartProductQuantityUpdated(
                                cartProduct.productId, cartProduct.quantity,
                                binding.articleQuantity.trimmedText.toInt(),
                                cartProduct.productColor?.codeColor
                            )
                        } else {
                            articleQuantity.setText(cartProduct.quantity.toString())
                        }
                    } else {
                        articleQuantity.setText(cartProduct.quantity.toString())
                    }

                    false
                }
                // This call gets the id, the bound quantity and the callback, but no colour.
                articleQuantity.bindQuantityUpdate(
                    cartProduct.productId,
                    cartProduct.quantity,
                    cartProductQuantityUpdated
                )

                // The badge follows hasDiscount alone.
                if (cartProduct.hasDiscount) {
                    superBundleState.show()
                } else {
                    superBundleState.hide()
                }

                addOneQuantity.setOnClickListener {
                    // Counts from the field text, not quantity, so taps accumulate before the
                    // report. For example, stored 2 and three taps give 5, then one call (id, 2,
                    // 5, colour) a second after the last tap.
                    var quantityValue = articleQuantity.trimmedText.toIntOrNull() ?: cartProduct.quantity
                    quantityValue++
                    articleQuantity.setText(quantityValue.toString())
                    scheduleQuantityUpdate(
                        cartProduct.productId,
                        cartProduct.quantity, articleQuantity, cartProduct.productColor
                    )
                }

                // The quantity never drops below zero: at 0 a tap changes nothing and schedules no
                // report, while a field showing 1 becomes 0 and reports (id, stored, 0, colour) a
                // second later.
                removeOneQuantity.setOnClickListener {
                    var quantityValue = articleQuantity.trimmedText.toIntOrNull() ?: cartProduct.quantity
                    if (quantityValue > 0) {
                        quantityValue--
                        articleQuantity.setText(quantityValue.toString())
                        scheduleQuantityUpdate(
                            cartProduct.productId, cartProduct.quantity,
                            articleQuantity, cartProduct.productColor
                        )
                    }
                }

                // The flag needs both conditions, so employees never see it.
                if (cartProduct.outOfOffer && !cartProduct.userIsEmployee) {
                    productOutOfOfferFlag.show()
                } else {
                    productOutOfOfferFlag.hide()
                }
            }
        }

        /**
         * Sets the availability label and the problem label from the stock state; only the LIMITED
         * and UNAVAILABLE branches pass deliveryStock to bindTextView.
         */
        private fun CartProductItemBinding.bindStockStatus(cartProduct: CartDeliveryProductViewModel, stockState: StockStatus?) {
            when (stockState) {

                StockStatus.AVAILABLE ->
                {
                    productStockDeliveryAvailable.bindTextView(
                        R.string.cartAvailableDelivery,
                        R.color.colorAvailableCartGreen,
                        R.drawable.ic_stock_available_green_14x14dp
                        , context
                    )
                    // Available stock needs no warning, so the problem label is hidden.
                    quantityProblemCartLabel.hide()
                }
                StockStatus.LIMITED ->
                {
                    productStockDeliveryAvailable.bindTextView(
                        R.string.cartPartiallyAvailableDelivery,
                        R.color.colorPrimary,
                        R.drawable.ic_stock_available_partially_primary_14dp_x_10dp
                        , context,
                        cartProduct.deliveryStock
                    )
                    // Clears any warning icon left by an earlier UNAVAILABLE bind of this holder.
                    quantityProblemCartLabel.setStartDrawable(null)
                    quantityProblemCartLabel.setText(R.string.cartPartiallyAvailableUpdateLabel)
                    quantityProblemCartLabel.show()
                }

                StockStatus.UNAVAILABLE ->
                {
                    quantityProblemCartLabel.setStartDrawable(context.getDrawableCompat(R.drawable.ic_warning_red_19dp))
                    quantityProblemCartLabel.setText(R.string.cartNotAvailableDeleteLabel)
                    quantityProblemCartLabel.show()
                    // Both action buttons receive the outline style only in this branch.
                    binding.leftAction.styleAsOutlinePrimary()
                    binding.rightAction.styleAsOutlinePrimary()
                    productStockDeliveryAvailable.bindTextView(
                        R.string.cartAvailableDelivery,
                        R.color.colorNotAvailableCartRed,
                        R.drawable.ic_stock_unavailable_red_14dp,
                        context,
                        cartProduct.deliveryStock
                    )
                }

                else -> {}
            }

        }

        // Debounces quantity changes: reports the new quantity one second after the last change
        private fun scheduleQuantityUpdate(productId: Int, quantity: Int, editText: EditText,
                                           productColor: ProductColor?
        ) {
            // Cancelling first means only the last tap within a second reaches the callback.
            timer?.cancel()
            // The single tick equals the duration, so onTick is empty. The field is read when the
            // update is scheduled, so the latest tap's value is sent, paired with the quantity
            // stored at bind time as the initial value.
            val updatedQuantity = editText.trimmedText.toInt()
            timer = object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                // Sends the value captured when the report was scheduled, even if the field was
                // typed into afterwards without a new tap.
                override fun onFinish() {
                    cartProductQuantityUpdated(
                        productId, quantity, updatedQuantity,
                        productColor?.codeColor
                    )
                }
            }.start()
        }
    }

    /**
     * Holders are reused, so bind sets or hides each view it touches instead of relying on
     * defaults.
     */
    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CartProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout params.
        val binding = CartProductItemBinding.inflate(inflater, parent, false)
        // Each holder gets the adapter's context and callbacks; the parent's context is used only
        // for inflation.
        return CartProductViewHolder(context, putAside, binding, cartProductQuantityUpdated)
    }
}
