/*
 * Fills one cart row from a CartPickupProductViewModel and turns the user's actions into
 * callbacks. bind writes the texts and images, shows or hides each optional section, and then
 * wires the listeners. bindStockStatus picks the stock label and the right-hand action, and
 * scheduleQuantityUpdate debounces the plus and minus taps. Every quantity change goes through
 * cartProductQuantityUpdated with the product id, the bound quantity, the new quantity and the
 * color code, and a delete sends 0. The only mutable state is the pending timer, which this holder
 * keeps across binds.
 */
package com.torleria.view.cart.detail

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.cart.mapping.StockStatus
import app.cart.pickup.CartPickupProductViewModel
import app.databinding.CartProductItemBinding
import app.model.ProductColor
import com.torleria.R
import com.torleria.view.extensions.bindTextView
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.view.utils.GlideHelper

/**
 * View holder displaying a cart product.
 *
 * @param binding Layout binding.
 * @param putAsideProduct Function called on put aside action click.
 * @param context Context used to resolve resources and load images.
 * @param cartProductQuantityUpdated Function called on a quantity update action occur.
 */
class CartProductViewHolder(
    private val binding: CartProductItemBinding,
    private val putAsideProduct: (CartPickupProductViewModel) -> Unit,
    private val context: Context,
    private val cartProductQuantityUpdated: ((Int, Int, Int, String?) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending debounced quantity update for this holder, or null before the first tap; each new
     * tap cancels and replaces it, so at most one is pending at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holders are recycled, so every optional view is explicitly shown or hidden and every
     * listener is reassigned here; skipping either branch would leave the state of the previous
     * product visible.
     */
    fun bind(cartProduct: CartPickupProductViewModel) {
        binding.productName.text = cartProduct.label
        binding.productRef.text = context.getString(R.string.homeProductRefTitle, cartProduct.productId.toString())
        binding.articleQuantity.setText(cartProduct.quantity.toString())

        GlideHelper.getRequestManager(context)
            .load(cartProduct.productImageUrl)
            .centerCrop()
            .placeholder(R.drawable.image_placeholder)
            .into(binding.productImage)

        binding.leftAction.text = context.getText(R.string.put_aside)
        // The whole view model is handed back, not just its id.
        binding.leftAction.setOnClickListener { putAsideProduct(cartProduct) }

        val productColor = cartProduct.productColor
        if (productColor != null) {
            binding.productColorSelected.root.show()
            // Color.parseColor throws IllegalArgumentException when codeHex is not a color string
            // it accepts, such as "#RRGGBB".
            binding.productColorSelected.colorCard.setBackgroundColor(Color.parseColor(productColor.codeHex))
            // With a name the label reads "name (codeColor)"; without one it is the code alone.
            binding.productColorSelected.colorNameText.text = if (productColor.name != null) {
                "${productColor.name} (${productColor.codeColor})"
            } else "${productColor.codeColor}"
        } else {
            binding.productColorSelected.root.hide()
        }

        // Also replaces the right action's label and click listener, which differ by stock state.
        bindStockStatus(cartProduct, cartProduct.stockState)

        // Zero or negative eco-tax hides the line entirely.
        if (cartProduct.ecoTaxTotal > 0) {
            binding.ecoTaxProductTotal.text = context.getString(
                R.string.cartProductEcoTaxe,
                formatEuroPriceFloat(cartProduct.ecoTaxTotal)
            )
            binding.ecoTaxProductTotal.show()
        } else {
            binding.ecoTaxProductTotal.hide()
        }

        binding.articleUnityPrice.text =
            context.getString(
                R.string.cartProductPriceHTWithUnit,
                formatEuroPriceFloat(cartProduct.unityPrice),
                cartProduct.quantityLabel
            )
        binding.totalArticlePrice.text = context.getString(
            R.string.cartProductArticleTotalPrice,
            formatEuroPriceFloat(cartProduct.totalPrice)
        )

        // A null list and an empty list are treated alike; a fresh adapter is built on every bind.
        if (!cartProduct.bundleComponentList.isNullOrEmpty()) {
            binding.packageContent.show()
            binding.bundleComponentRecycler.adapter = BundleComponentAdapter(cartProduct.bundleComponentList)
        } else {
            binding.packageContent.hide()
        }

        // The deposit block is filled and shown only when a deposit product is attached.
        val deposit = cartProduct.depositProduct
        if (deposit != null) {
            binding.productDepositName.text = deposit.name
            binding.productDepositPrice.text = context.getString(
                R.string.cartProductArticleTotalPrice,
                formatEuroPriceFloat(deposit.price)
            )
            binding.productDepositQuantity.text = context.getString(R.string.cartQuantityProduct, deposit.quantity)
            binding.productDepositRef.text = context.getString(R.string.homeProductRefTitle, deposit.ref.toString())
            GlideHelper.getRequestManager(itemView.context)
                .load(deposit.imageUrl)
                .centerCrop()
                .placeholder(R.drawable.image_placeholder)
                .into(binding.productDepositImage)
            binding.depositContent.show()
        } else {
            binding.depositContent.hide()
        }

        // On DONE with non-blank text the typed value is sent at once, with no debounce; blank
        // text, or any other editor action, puts the bound quantity back. Returning false leaves
        // the event unconsumed, so the default IME handling still runs.
        binding.articleQuantity.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.articleQuantity.trimmedText.isNotEmpty()) {
                    cartProductQuantityUpdated(
                        cartProduct.productId,
                        cartProduct.quantity,
                        binding.articleQuantity.trimmedText.toInt(),
                        cartProduct.productColor?.codeColor
                    )
                } else {
                    binding.articleQuantity.setText(cartProduct.quantity.toString())
                }
            } else {
                binding.articleQuantity.setText(cartProduct.quantity.toString())
            }
            false
        }

        // Registered after the editor listener, with the same id, bound quantity and callback.
        binding.articleQuantity.bindQuantityUpdate(
            cartProduct.productId,
            cartProduct.quantity,
            cartProductQuantityUpdated
        ) // Update listener

        // The super-bundle badge is shown only when the product has a discount.
        if (cartProduct.hasDiscount) {
            binding.superBundleState.show()
        } else binding.superBundleState.hide()

        binding.addOneQuantity.setOnClickListener {
            // Blank or non-numeric text counts as 0, so a first tap on an empty field gives "1".
            binding.articleQuantity.setText(((binding.articleQuantity.trimmedText.toIntOrNull() ?: 0) + 1).toString())
            scheduleQuantityUpdate(cartProduct.productId, cartProduct.quantity, binding.articleQuantity, cartProduct
                .productColor)
        }
        binding.removeOneQuantity.setOnClickListener {
            // The decrement runs only when the current value is above 0, so the field never goes
            // negative; for example "3" becomes "2", while "0" or blank does nothing and schedules
            // nothing.
            if ((binding.articleQuantity.trimmedText.toIntOrNull() ?: 0) > 0) {
                binding.articleQuantity.setText((binding.articleQuantity.trimmedText.toInt() - 1).toString())
                scheduleQuantityUpdate(
                    cartProduct.productId,
                    cartProduct.quantity,
                    binding.articleQuantity,
                    cartProduct.productColor
                )
            }
        }

        // The flag shows only for products out of offer when the user is not an employee.
        if (cartProduct.outOfOffer && !cartProduct.userIsEmployee) binding.productOutOfOfferFlag.show()
        else binding.productOutOfOfferFlag.hide()
    }

    /**
     * Debounces quantity taps: each call cancels the pending timer and starts a new one-second
     * timer. Taps at 0, 400 and 800 ms therefore give a single callback at about 1800 ms, carrying
     * the value read at 800 ms.
     */
    private fun scheduleQuantityUpdate(
        productId: Int,
        quantity: Int,
        quantityField: EditText,
        productColor: ProductColor?
    ) {
        countDownTimer?.cancel()
        // Read when scheduled, so a holder rebound to another product before the timer ends still
        // sends this product's value.
        val updatedQuantity = quantityField.trimmedText.toInt()

        countDownTimer = object : CountDownTimer(1000, 1000) {
            // Only the finish matters; the single tick is ignored.
            override fun onTick(millisUntilFinished: Long) = Unit

            // The value read at the last tap is sent. The quantity argument stays the one from bind
            // time.
            override fun onFinish() {
                cartProductQuantityUpdated(
                    productId,
                    quantity,
                    updatedQuantity,
                    productColor?.codeColor
                )
            }
        }.start()
    }

    /**
     * The three branches cover every StockStatus used here. AVAILABLE and UNAVAILABLE both map the
     * right action to a delete (new quantity 0), while LIMITED maps it to lowering the quantity to
     * storeStock.
     */
    private fun bindStockStatus(cartProduct: CartPickupProductViewModel, stockStatus: StockStatus) {
        when (stockStatus) {
            StockStatus.AVAILABLE -> {
                binding.productStockPickupAvailable.bindTextView(
                    R.string.cartAvailablePickup,
                    R.color.colorAvailableCartGreen,
                    R.drawable.ic_stock_available_green_14x14dp,
                    context
                )
                // The problem label is only needed when stock falls short, so it is hidden here.
                binding.quantityProblemCartLabel.hide()
                binding.rightAction.text = context.getText(R.string.delete)
                binding.rightAction.setOnClickListener {
                    cartProductQuantityUpdated(
                        cartProduct.productId,
                        cartProduct.quantity,
                        0,
                        cartProduct.productColor?.codeColor
                    )
                }
            }
            StockStatus.LIMITED -> {
                // Passes storeStock as an extra argument, unlike the other branches, so the
                // partial-availability text can show the quantity in stock.
                binding.productStockPickupAvailable.bindTextView(
                    R.string.cartPartiallyAvailableWithDrawal,
                    R.color.colorPrimary,
                    R.drawable.ic_stock_available_partially_primary_14dp_x_10dp,
                    context,
                    cartProduct.storeStock
                )
                binding.quantityProblemCartLabel.setText(R.string.cartPartiallyAvailableUpdateLabel)
                binding.quantityProblemCartLabel.show()
                binding.productStockPickupAvailable.show()
                binding.rightAction.setText(R.string.cartNotAvailableUpdateAction)
                binding.rightAction.setOnClickListener {
                    // Sets the cart quantity to what the store holds; for example a bound quantity
                    // of 5 with storeStock 2 sends 5 as the old value and 2 as the new one.
                    cartProductQuantityUpdated(
                        cartProduct.productId,
                        cartProduct.quantity,
                        cartProduct.storeStock,
                        cartProduct.productColor?.codeColor
                    )
                }
            }
            StockStatus.UNAVAILABLE -> {
                binding.productStockPickupAvailable.bindTextView(
                    R.string.cartAvailablePickup,
                    R.color.colorNotAvailableCartRed,
                    R.drawable.ic_stock_unavailable_red_14dp,
                    context
                )
                binding.quantityProblemCartLabel.setText(R.string.cartNotAvailableDeleteLabel)
                binding.quantityProblemCartLabel.show()
                binding.productStockPickupAvailable.show()
                binding.rightAction.text = context.getText(R.string.delete)
                // The same callback with 0 as the new quantity, as in the AVAILABLE branch.
                binding.rightAction.setOnClickListener {
                    cartProductQuantityUpdated(
                        cartProduct.productId,
                        cartProduct.quantity,
                        0,
                        cartProduct.productColor?.codeColor
                    )
                }
            }
        }
    }
}
