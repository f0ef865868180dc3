/*
 * Binds cart rows in a RecyclerView: the adapter diffs CartProductViewModel lists through
 * ListAdapter and hands each item to a ViewHolder, which fills in name, reference, image, colour,
 * stock, prices, bundle contents and deposit. Row actions and their labels come from the shared
 * CartAction, and cartState.typeOfCart switches on ASIDE-only behaviour such as tier price
 * recalculation. Quantity changes reach the caller through one callback taking product id, bound
 * quantity, new quantity and colour code. That callback fires on keyboard DONE, on focus loss,
 * from the delete action, or after a one-second debounce following plus/minus taps.
 */
package com.torleria.view.cart.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.mapping.StockStatus
import app.databinding.CartProductItemBinding
import app.model.ProductColor
import com.torleria.R
import com.torleria.view.extensions.bindTextView
import com.torleria.view.extensions.disableButton
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.rotateDown
import com.torleria.view.extensions.rotateUp
import com.torleria.view.extensions.setFocusHideKeyboardListener
import com.torleria.view.extensions.show
import com.torleria.view.extensions.styleAsOutlinePrimary
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import kotlin.math.abs

/**
 * Holds the collaborators shared by every row and passes them unchanged to each ViewHolder it
 * creates; list updates go through submitList so that getItemCallback decides which rows rebind.
 */
class CartProductAdapter(
    private val context: Context,
    private val cartState: CartAction,
    private val cartProductItemClicked: (CartProductViewModel) -> Unit,
    private val itemBundleClick: (BundleComponentViewModel) -> Unit, private val cartProductQuantityUpdated: (Int, Int, Int, String?) -> Unit
) : ListAdapter<CartProductViewModel, CartProductAdapter.ViewHolder>(getItemCallback()) {

    /**
     * The item comes from ListAdapter's current list, so position must be valid for the list most
     * recently submitted.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every row uses the same layout, so viewType is ignored and a fresh binding is inflated
     * without attaching it to parent, leaving RecyclerView to attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            CartProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context,
            cartState,
            cartProductItemClicked,
            itemBundleClick,
            cartProductQuantityUpdated
        )

    /**
     * Reused across products: every bind call rewrites the views and listeners from the new item,
     * and the per-holder state below survives between binds.
     */
    class ViewHolder(
        private val binding: CartProductItemBinding,
        private val context: Context,
        private val cartState: CartAction,
        private val itemClick: (CartProductViewModel) -> Unit,
        private val itemBundleClick: (BundleComponentViewModel) -> Unit, private val cartProductQuantityUpdated: (Int, Int, Int, String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        // Pending debounce for plus/minus taps; scheduleQuantityUpdate cancels it before starting
        // a new one, so each holder has at most one running.
        private var countDownTimer: CountDownTimer? = null
        // Set at the start of every bind, so it names the product the holder currently shows.
        var product: CartProductViewModel? = null
        // Only toggleBundle changes this state, flipping it between the two values on each tap of
        // the bundle header.
        private var expandState: ExpandState = ExpandState.COLLAPSE

        // Fills the row in a fixed order: static fields, then colour and stock, then the
        // unavailability check, then prices, bundle, deposit, quantity listeners, promotion tags
        // and finally ASIDE tier prices, which overwrite the price texts written earlier.
        fun bind(cartProduct: CartProductViewModel) {
            product = cartProduct
            // Clicking the name forwards to this root listener below, so both report the same
            // product through itemClick.
            binding.root.setOnClickListener { itemClick(cartProduct) }
            binding.productName.text = cartProduct.name
            binding.productName.setOnClickListener { binding.root.callOnClick() }
            binding.productRef.text =
                context.getString(R.string.homeProductRefTitle, cartProduct.productId.toString())
            binding.articleQuantity.setText(cartProduct.quantity.toString())
            // The placeholder is shown while the image loads.
            GlideHelper.getRequestManager(context).load(cartProduct.imageUrl).centerCrop().placeholder(R.drawable.icon_placeholder).into(binding.productImage)
            binding.rightAction.text = cartState.rightActionText
            // The second argument is the literal "Bouton", the same one the left action passes
            // further down.
            binding.rightAction.setOnClickListener { cartState.rightAction(cartProduct, "Bouton")  }
            cartProduct.productColor?.let {
                binding.productColorSelected.root.show()
                // Color.parseColor throws IllegalArgumentException if codeHex is not a
                // parsable color string.
                binding.productColorSelected.colorCard.setBackgroundColor(Color.parseColor(it.codeHex))
                // With a name the label reads name followed by the code in brackets, e.g. name
                // "Blue" and code "B2" give "Blue (B2)"; without a name only the code is shown.
                binding.productColorSelected.colorNameText.text = if (it.name != null)  it.name.plus(" (").plus(it.codeColor).plus(")") else (it.codeColor).toString()
            } ?: binding.productColorSelected.root.hide()

            // The stock binders run before the unavailability check below because they hide
            // quantityProblemCartLabel on AVAILABLE, and the check must be able to show it again.
            bindPickupStock(cartProduct, cartProduct.pickupStock)
            bindDeliveryStock(cartProduct, cartProduct.deliveryStock)
            // Only acts in ASIDE mode, and only when both delivery and pickup are UNAVAILABLE.
            hideLeftActionIfUnavailable(
                cartState.typeOfCart,
                cartProduct.deliveryStock,
                cartProduct.pickupStock
            )

            // The product can't be ordered: offer to remove it from the cart
            if ((!cartProduct.canBePickedUp && !cartProduct.canBeDelivered) || (cartProduct.pickupStockQuantity == 0 && cartProduct.deliveryStockQuantity == 0 && cartState.typeOfCart != CartDetailMode.ASIDE)) {
                // The second clause treats zero stock on both channels as unorderable too, except
                // in ASIDE mode.
                binding.quantityProblemCartLabel.setText(R.string.cartNotAvailableDeleteLabel)
                binding.leftAction.setText(R.string.cartNotAvailableDeleteAction)
                // Removal reuses the quantity callback with 0 as the new quantity.
                binding.leftAction.setOnClickListener { cartProductQuantityUpdated(
                    cartProduct.productId,
                    cartProduct.quantity,
                    0,
                    cartProduct.productColor?.codeColor
                ) }
                binding.quantityProblemCartLabel.show()
            }


            // Zero or negative eco tax hides the line entirely.
            if (cartProduct.ecoTax > 0f) {
                binding.ecoTaxProductTotal.text = context.getString(R.string.cartProductEcoTaxe, formatEuroPriceFloat(cartProduct.ecoTax))
                binding.ecoTaxProductTotal.show()
            } else
                binding.ecoTaxProductTotal.hide()
            binding.articleUnityPrice.text = context.getString(R.string.cartProductPriceHTWithUnit, formatEuroPriceFloat(cartProduct.unitPrice), cartProduct.unit)
            binding.totalArticlePrice.text = context.getString(R.string.cartProductArticleTotalPrice, formatEuroPriceFloat(cartProduct.totalPrice))

            val packageItem = cartProduct.bundleComponents
            // A new BundleComponentAdapter is built on every bind, and clicks on its items are
            // routed to itemBundleClick through itemBundleClickItem.
            if (!packageItem.isNullOrEmpty()) {
                binding.packageContent.show()
                binding.bundleComponentRecycler.adapter =
                    BundleComponentAdapter(packageItem, ::itemBundleClickItem)
                binding.bundleComponentConstraintLayout.setOnClickListener {
                    toggleBundle()
                }
            } else
                binding.packageContent.hide()

            val depositInfo = cartProduct.deposit

            depositInfo?.let { deposit ->
                binding.productDepositName.text = deposit.name
                // The deposit price reuses the article total price format.
                binding.productDepositPrice.text = context.getString(R.string.cartProductArticleTotalPrice, formatEuroPriceFloat(deposit.price))
                binding.productDepositQuantity.text = context.getString(R.string.cartQuantityProduct, deposit.quantity)
                binding.productDepositRef.text = context.getString(R.string.homeProductRefTitle, deposit.ref.toString())
                GlideHelper.getRequestManager(binding.root.context).load(deposit.imageUrl).centerCrop().placeholder(R.drawable.icon_placeholder).into(binding.productDepositImage)
                binding.depositContent.show()
            } ?: binding.depositContent.hide()

            binding.articleQuantity.setFocusHideKeyboardListener()
            // DONE with a non-empty field sends the typed value; a blank field, or any other IME
            // action, restores the bound quantity. Returning false leaves the action unconsumed,
            // so the default IME handling still runs.
            binding.articleQuantity.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.articleQuantity.trimmedText.isNotEmpty()) {
                        cartProductQuantityUpdated(
                            cartProduct.productId,
                            cartProduct.quantity,
                            binding.articleQuantity.trimmedText.toInt(),
                            cartProduct.productColor?.codeColor
                        )
                    } else
                        binding.articleQuantity.setText(cartProduct.quantity.toString())
                } else
                    binding.articleQuantity.setText(cartProduct.quantity.toString())
                false
            }
            // Covers edits left by moving focus away rather than pressing DONE; that path sends a
            // null colour code.
            binding.articleQuantity.bindQuantityUpdate(
                cartProduct.productId,
                cartProduct.quantity,
                cartProductQuantityUpdated
            )

            // Promoted products get the bold price plus the struck-through original price; all
            // others start with the tag hidden, and bindPurchaseIncentive below may show it again.
            if (cartProduct.isOnPromotion && !cartProduct.isOfferHidden) {
                bindPurchasePrice(cartProduct)
            } else
                binding.superBundleState.hide()

            // Right-action clicks are disabled until the debounce timer fires. The count starts
            // from the field text rather than the bound quantity, so two quick taps on "3" show
            // "5" and send a single update with 5.
            binding.addOneQuantity.setOnClickListener {
                binding.rightAction.setClickable(false)
                val quantity =
                    Integer.parseInt(binding.articleQuantity.trimmedText)
                binding.articleQuantity.setText((quantity + 1).toString())
                scheduleQuantityUpdate(
                    cartProduct.productId,
                    cartProduct.quantity,
                    binding.articleQuantity,
                    cartProduct.productColor
                )
            }
            // The count stops at 0: a tap on "0" changes nothing and schedules no update, and
            // right-action clicks stay disabled until a timer already pending finishes.
            binding.removeOneQuantity.setOnClickListener {
                binding.rightAction.setClickable(false)
                var quantity =
                    Integer.parseInt(binding.articleQuantity.trimmedText)
                if (quantity > 0) {
                    quantity--
                    binding.articleQuantity.setText(quantity.toString())
                    scheduleQuantityUpdate(
                        cartProduct.productId,
                        cartProduct.quantity,
                        binding.articleQuantity,
                        cartProduct.productColor
                    )
                }
            }

            // quantityPrices is turned into a list of (threshold, unit price) pairs;
            // bindPurchaseIncentive returns at once for promoted products, so it only styles
            // non-promoted ones.
            if (!cartProduct.isOfferHidden) {
                val bundle = cartProduct.quantityPrices
                bundle?.let {
                    bindPurchaseIncentive(
                        cartProduct,
                        it.toList()
                    )
                }
            }
            if (cartProduct.isOutOfOffer && !cartProduct.isOfferHidden) {
                // Auto-sizes the flag text between 10 and 15 in steps of 1, with unit 2 being
                // TypedValue.COMPLEX_UNIT_SP.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.productOutOfOfferFlag, 10, 15, 1, 2)
            } else
                binding.productOutOfOfferFlag.hide()

            binding.leftAction.text = cartState.leftActionText
            binding.leftAction.setOnClickListener{
                cartState.leftAction(cartProduct, "Bouton")
            }

            // Runs last so the tier prices override the unit and total price texts written earlier
            // in bind.
            if (CartDetailMode.ASIDE == cartState.typeOfCart) {
                updateBundlePrices(cartProduct)
            }
        }

        private fun hideLeftActionIfUnavailable(
            mode: CartDetailMode,
            delivery: StockStatus,
            pickup: StockStatus
        ) {
            // A no-op for every other cart mode.
            if (mode == CartDetailMode.ASIDE) {
                if (delivery == StockStatus.UNAVAILABLE && pickup == StockStatus.UNAVAILABLE)
                    binding.leftAction.disableButton()
            }
        }

        // Each tier whose threshold is at or below the cart quantity overwrites the price, so the
        // last qualifying tier in list order wins. With tiers [(5, 2.0), (10, 1.5)] and quantity
        // 12, both match and the result is a unit price of 1.5 and a total of 18.0. The view model
        // itself is mutated, not only the text.
        private fun updateBundlePrices(cartProduct: CartProductViewModel) {

            cartProduct.quantityPrices?.let { bundle ->
                bundle.forEachIndexed { index, pair ->

                    if (cartProduct.quantity >= pair.first) {

                        val unitPrice = bundle[index].second.toFloat()

                        cartProduct.unitPrice = unitPrice
                        cartProduct.totalPrice = unitPrice * cartProduct.quantity

                        // Price update
                        binding.articleUnityPrice.text = context.getString(R.string.cartProductPriceHTWithUnit, formatEuroPriceFloat(cartProduct.unitPrice), cartProduct.unit)
                        binding.totalArticlePrice.text = context.getString(R.string.cartProductArticleTotalPrice, formatEuroPriceFloat(cartProduct.totalPrice))
                    }
                }
            }
        }

        // UNAVAILABLE reuses the "available" string but with the red colour and icon; enum values
        // not listed leave the view untouched.
        private fun bindPickupStock(model: CartProductViewModel, pickup: StockStatus) {
            when (pickup) {
                StockStatus.AVAILABLE -> {
                    binding.productStockPickupAvailable.bindTextView(R.string.cartAvailablePickup, R.color.colorAvailableCartGreen, R.drawable.ic_stock_available_green_14x14dp, context)
                    // This hide is why bind runs the stock binders before the unorderable check.
                    binding.quantityProblemCartLabel.hide()
                }
                StockStatus.LIMITED ->
                        binding.productStockPickupAvailable.bindTextView(R.string.cartPartiallyAvailableWithDrawal, R.color.colorPrimary, R.drawable.ic_stock_available_partially_primary_14dp_x_10dp, context, model.pickupStockQuantity)
                StockStatus.UNAVAILABLE ->

                        binding.productStockPickupAvailable.bindTextView(R.string.cartAvailablePickup, R.color.colorNotAvailableCartRed, R.drawable.ic_stock_unavailable_red_14dp, context, model.pickupStockQuantity)

                else -> {
                }
            }
        }

        // Mirrors bindPickupStock for delivery, and additionally restyles both row actions when
        // delivery is unavailable outside ASIDE mode.
        private fun bindDeliveryStock(model: CartProductViewModel, delivery: StockStatus) {
            when (delivery) {
                StockStatus.AVAILABLE -> {
                    binding.productStockDeliveryAvailable.bindTextView(R.string.cartAvailableDelivery, R.color.colorAvailableCartGreen, R.drawable.ic_stock_available_green_14x14dp, context)
                    binding.quantityProblemCartLabel.hide()
                }
                StockStatus.LIMITED ->
                        binding.productStockDeliveryAvailable.bindTextView(R.string.cartPartiallyAvailableDelivery, R.color.colorPrimary, R.drawable.ic_stock_available_partially_primary_14dp_x_10dp, context, model.deliveryStockQuantity)
                StockStatus.UNAVAILABLE -> {
                    if (cartState.typeOfCart != CartDetailMode.ASIDE) {
                        // Both action buttons get the outline style, so neither stands out as the
                        // primary action.
                        binding.leftAction.styleAsOutlinePrimary()
                        binding.rightAction.styleAsOutlinePrimary()
                    }
                        binding.productStockDeliveryAvailable.bindTextView(R.string.cartAvailableDelivery, R.color.colorNotAvailableCartRed, R.drawable.ic_stock_unavailable_red_14dp, context, model.deliveryStockQuantity)
                }
                else -> {
                }
            }
        }

        // Colours characters 0 to 13 grey, so the quantity_price_title string must be at least 13
        // characters long.
        private fun quantityPriceTitle(): SpannableString {
            val title = context.getString(R.string.quantity_price_title)
            val spanTitle = SpannableString(title)
            val color = binding.root.getColorFromView(R.color.greyBasic)
            val quantityColor = ForegroundColorSpan(color)
            spanTitle.setSpan(quantityColor, 0, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return spanTitle
        }

        // Shows the tag, then a bold current price above the original price drawn with
        // strike-through.
        private fun bindPurchasePrice(model: CartProductViewModel) {
            binding.superBundleState.show()

            binding.articleUnityPrice.setTypeface(null, Typeface.BOLD)
            binding.articleUnityPrice.text = context.getString(R.string.cartProductPriceHTWithUnit, formatEuroPriceFloat(model.unitPrice) , model.unit)
            binding.purchaseIncentive.text = context.getString(R.string.cartProductPriceHTWithUnit, formatEuroPriceFloat(model.originalPrice) , model.unit)
            // Assigning instead of or-ing replaces every paint flag on the view with
            // strike-through alone.
            binding.purchaseIncentive.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.purchaseIncentive.show()

            // Re-anchors purchaseIncentive under articleUnityPrice so the struck-through price
            // sits below the current one.
            val params = binding.purchaseIncentive.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.articleUnityPrice.id
            binding.purchaseIncentive.layoutParams = params
        }

        private fun itemBundleClickItem(model: BundleComponentViewModel) {
            itemBundleClick(model)
        }

        // Uses the same string as quantityPriceTitle but colours characters 0 to 4 yellow and 5 to
        // 13 white, leaving character 4 in the default colour.
        private fun bundleStateTitle(): SpannableString {
            val title = SpannableString(context.getString(R.string.quantity_price_title))
            title.setSpan(ForegroundColorSpan(Color.YELLOW), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            title.setSpan(ForegroundColorSpan(Color.WHITE), 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return title
        }

        // The arrow drawable is reset in both branches, and the rotation alone shows the
        // direction.
        private fun toggleBundle() {
            if (expandState == ExpandState.COLLAPSE) {
                binding.bundleComponentRecycler.show()
                binding.bundleComponentRecyclerArrow.setImageDrawable(context.getDrawableCompat(R.drawable.ic_down_arrow))
                binding.bundleComponentRecyclerArrow.rotateUp()
                expandState = ExpandState.EXPAND
            } else {
                binding.bundleComponentRecycler.hide()
                binding.bundleComponentRecyclerArrow.setImageDrawable(context.getDrawableCompat(R.drawable.ic_down_arrow))
                binding.bundleComponentRecyclerArrow.rotateDown()
                expandState = ExpandState.COLLAPSE
            }
        }


        // For each (threshold, price) tier, discount is the distance between the cart quantity and
        // the threshold. With tiers [(10, p)]: quantity 8 gives 2 and shows "2 more" type text;
        // quantity 10 or 12 shows the struck-through tier price layout; quantity 5 gives 5,
        // outside 1 to 3, so the loop moves on and ends with nothing shown.
        private fun bindPurchaseIncentive(cartProduct: CartProductViewModel, bundle: List<Pair<Int, Double>>?) {

            //Display the right tag category depending on the quantity entered and the corresponding promotional price
            // if the article is not in promotion

            if (bundle.isNullOrEmpty() || cartProduct.isOnPromotion) return
            for ((quantity, _) in bundle) {
                val discount = abs(cartProduct.quantity - quantity)
                binding.superBundleState.setBackgroundColor(binding.root.getColorFromView(android.R.color.black))
                // The condition always compares against the first tier's threshold, not the
                // current one, so once the quantity passes the first threshold every iteration
                // falls through to the promotional layout.
                if (discount != 0 && bundle.first().first >= cartProduct.quantity) {
                    if (discount in 1..3) {
                        binding.superBundleState.text = quantityPriceTitle()
                        binding.superBundleState.show()

                        // discount is already known to be from 1 to 3 here; 1 picks the
                        // single-item string, 2 and 3 the plural one.
                        binding.purchaseIncentive.text = if (discount == 1)
                            context.getString(R.string.quantity_price_purchase_incentive_single, discount)
                        else
                            context.getString(R.string.quantity_price_purchase_incentive_multiple, discount)
                        binding.purchaseIncentive.show()
                        return
                    }
                    continue
                }
                // Reached when the quantity equals a threshold or exceeds the first one; it
                // applies the same layout as bindPurchasePrice, but with the bundle title colours.
                binding.superBundleState.text = bundleStateTitle()
                binding.superBundleState.show()
                binding.articleUnityPrice.setTypeface(null, Typeface.BOLD)
                binding.articleUnityPrice.text = context.getString(R.string.cartProductPriceHTWithUnit, formatEuroPriceFloat(cartProduct.unitPrice) , cartProduct.unit)
                binding.purchaseIncentive.text = context.getString(R.string.cartProductPriceHTWithUnit, formatEuroPriceFloat(cartProduct.originalPrice) , cartProduct.unit)
                binding.purchaseIncentive.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.purchaseIncentive.show()

                val params = binding.purchaseIncentive.layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = binding.articleUnityPrice.id
                binding.purchaseIncentive.layoutParams = params
                return
            }
        }

        // quantity is the bound quantity, while the new value is read from field only when the
        // timer finishes, so every tap inside the second is folded into a single callback.
        private fun scheduleQuantityUpdate(ref: Int, quantity: Int, field: EditText, color: ProductColor?) {

            countDownTimer?.cancel()
            // Interval and duration are both 1000 ms, so onFinish is the only callback of
            // interest.
            countDownTimer = object : CountDownTimer(1000L, 1000L) {
                override fun onFinish() {
                    cartProductQuantityUpdated(ref, quantity, field.trimmedText.toInt(), color?.codeColor)
                    // Re-enables the right action that the plus/minus listeners disabled.
                    binding.rightAction.setClickable(true)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // do nothing
                }
            }.start()
        }

        // on below line we are creating enum as ExpandState.
        private enum class ExpandState {
            // on below line we are creating two different
            // states for our recycler view item.
            EXPAND, COLLAPSE
        }

    }

}

/**
 * Sends the quantity typed in the field once it loses the focus, when it differs from the bound one.
 */
internal fun EditText.bindQuantityUpdate(productId: Int, quantity: Int, quantityUpdated: (Int, Int, Int, String?) -> Unit) {
    // toIntOrNull makes blank or non-numeric text send nothing, and an equal value is skipped too:
    // with a bound quantity of 4, "4" sends nothing and "6" sends (productId, 4, 6, null).
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) trimmedText.toIntOrNull()?.takeIf { it != quantity }?.let { quantityUpdated(productId, quantity, it, null) }
    }
}
