/*
 * Binds a fixed list of cart product view models into a RecyclerView, with one summary row for
 * each product. onCreateViewHolder inflates the row binding, and onBindViewHolder passes the
 * product at that position to the holder's bind. bind fills in the name, reference, quantity,
 * image and prices. It then shows or hides the optional blocks for bundle contents, color,
 * deposit, eco-tax and the out-of-offer flag. Each holder keeps its own expand state, which the
 * bundle header's click listener flips through toggleBundleList.
 */
package com.torleria.view.cart.pickup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartSummaryProductBinding
import com.torleria.R
import com.torleria.view.cart.detail.BundleComponentAdapter
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.cart.CartProductViewModel

/**
 * The list is only read by position and never changed here, so the item count and binding both
 * follow whatever list the caller passed in.
 */
class CartProductAdapter(private val context: Context,
                         private val cartProductList: List<CartProductViewModel>) : RecyclerView.Adapter<CartProductAdapter.CartProductViewHolder>() {

    override fun getItemCount() = cartProductList.size

    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        holder.bind(cartProductList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = CartSummaryProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartProductViewHolder(context, binding)
    }

    private enum class ExpandState { EXPAND, COLLAPSE }

    class CartProductViewHolder(private val context: Context,
                                private val binding: CartSummaryProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder starts collapsed, and bind does not touch this value; only toggleBundleList
         * changes it.
         */
        private var expandState = ExpandState.COLLAPSE

        fun bind(cartProduct: CartProductViewModel) {
            with(binding) {
                productName.text = cartProduct.name
                // The reference and the quantity are converted to strings before they are passed
                // to the format resources.
                productRef.text = context.getString(R.string.homeProductRefTitle, cartProduct.productId.toString())
                articleQuantity.text = context.getString(R.string.cartSummaryItemProductQuantity, cartProduct.quantity.toString())

                GlideHelper.getRequestManager(context)
                    .load(cartProduct.imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder_little_pub)
                    .into(productImage)

                articleUnityPrice.text = context.getString(
                    R.string.cartProductPriceHTWithUnit,
                    formatEuroPriceFloat(cartProduct.unitPrice),
                    cartProduct.unit
                )
                totalArticlePrice.text = context.getString(
                    R.string.cartProductArticleTotalPrice,
                    formatEuroPriceFloat(cartProduct.totalPrice)
                )

                // isNullOrEmpty().not() is true only for a non-null list with at least one
                // element, so the !! on the next line cannot throw.
                if (cartProduct.bundleComponents.isNullOrEmpty().not()) {
                    packageContent.show()
                    bundleComponentRecycler.adapter = BundleComponentAdapter(cartProduct.bundleComponents!!);
                    // The listener passes this holder and binding, so toggleBundleList flips the
                    // state of this row only.
                    bundleComponentConstraintLayout.setOnClickListener { toggleBundleList(this@CartProductViewHolder, this, it) }
                } else {
                    packageContent.hide()
                }

                if (cartProduct.productColor != null) {
                    startIconColor.show()
                    summaryProductColorImage.show()
                    summaryProductColorName.show()

                    // With a name, the label is the name followed by the code in parentheses: a
                    // name "Blanc" with code 9010 gives "Blanc (9010)". Without a name, only the
                    // code is shown.
                    summaryProductColorName.text = if (cartProduct.productColor?.name != null) {
                        cartProduct.productColor?.name + " " + "(" + cartProduct.productColor?.codeColor + ")"
                    } else {
                        cartProduct.productColor?.codeColor.toString()
                    }
                    // Color.parseColor accepts strings such as "#RRGGBB" and throws
                    // IllegalArgumentException on an unrecognised format.
                    summaryProductColorImage.setBackgroundColor(Color.parseColor(cartProduct.productColor?.codeHex))
                } else {
                    startIconColor.hide()
                    summaryProductColorImage.hide()
                    summaryProductColorName.hide()
                }


                if (cartProduct.deposit != null) {
                    // Inside the null check the deposit is non-null, so deposit!! cannot throw
                    // here.
                    cartProduct.deposit.let { deposit ->
                        productDepositName.text = deposit?.name
                        productDepositPrice.text =
                            context.getString(R.string.cartProductArticleTotalPrice, formatEuroPriceFloat(deposit!!.price))

                        productDepositQuantity.text = context.getString(R.string.cartQuantityProduct, deposit.quantity)
                        productDepositRef.text = context.getString(R.string.homeProductRefTitle, deposit.ref.toString())

                        GlideHelper.getRequestManager(itemView.context)
                            .load(deposit.imageUrl)
                            .centerCrop()
                            .placeholder(R.drawable.ic_placeholder_little_pub)
                            .into(productDepositImage)

                        // The deposit block becomes visible only after all its texts and the image
                        // request have been set.
                        depositContent.show()
                    }

                } else {
                    depositContent.hide()
                }

                // A zero or negative eco-tax hides the line instead of showing a zero amount.
                if (cartProduct.ecoTax > 0) {
                    ecoTaxProductTotal.text =
                        context.getString(R.string.cartProductEcoTaxe, formatEuroPriceFloat(cartProduct.ecoTax))
                    ecoTaxProductTotal.show()
                } else {
                    ecoTaxProductTotal.hide()
                }

                // The flag needs both conditions, so an out-of-offer product whose offer is hidden
                // shows no flag.
                if (cartProduct.isOutOfOffer && !cartProduct.isOfferHidden) {
                    productOutOfOfferFlag.show()
                } else {
                    productOutOfOfferFlag.hide()
                }
            }
        }

        /**
         * From COLLAPSE, this shows the component list with a down arrow; from EXPAND, it hides
         * the list with an up arrow. The state is then flipped, so the next click does the
         * opposite.
         */
        private fun toggleBundleList(holder: CartProductViewHolder, binding: CartSummaryProductBinding, view: View) {
            when (holder.expandState) {
                ExpandState.COLLAPSE -> {
                    binding.bundleComponentRecycler.show()
                    binding.bundleComponentRecyclerArrow.setImageDrawable(holder.context.getDrawableCompat(R.drawable.ic_down_arrow))
                    holder.expandState = ExpandState.EXPAND
                }
                else -> {
                    binding.bundleComponentRecycler.hide()
                    binding.bundleComponentRecyclerArrow.setImageDrawable(holder.context.getDrawableCompat(R.drawable.ic_up_arrow))
                    holder.expandState = ExpandState.COLLAPSE
                }
            }
        }
    }
}
