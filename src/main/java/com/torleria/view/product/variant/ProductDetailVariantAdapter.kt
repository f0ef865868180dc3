/*
 * Shows a product's variants as a list of cards and tracks which one is selected. The adapter
 * holds the selected product id and the selected card's root view, and every holder reads and
 * writes both because the holder is an inner class. bind first styles a card by its price and
 * stock state, then overlays the selected style if its id matches the selected id. A click
 * restores the old card's style, styles the new one, stores its id and reports it through the
 * callback. updateProductId must be called before the first bind.
 */
package com.torleria.view.product.variant

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VariantItemBinding
import app.product2.ProductVariantViewModel
import com.google.android.material.card.MaterialCardView
import com.torleria.R
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show

/**
 * Takes the context used for colours, the click callback and a locked flag; when locked, variants
 * whose strategyIds contain 3 are disabled instead of being selectable.
 */
class ProductDetailVariantAdapter(
    private val context: Context,
    private val onVariantClicked: (variant: ProductVariantViewModel) -> Unit,
    private val locked: Boolean
) :
    ListAdapter<ProductVariantViewModel, ProductDetailVariantAdapter.ProductDetailVariantViewHolder>(
        ProductVariantDiff.getDiffCallback()
    ) {

    /**
     * The currently selected variation
     */
    private var selectedView: View? = null
    /**
     * Identifier of the selected variant; null until updateProductId runs, then overwritten by
     * clicks in the holders.
     */
    private var productId: String? = null

    override fun onBindViewHolder(holder: ProductDetailVariantViewHolder, position: Int) {
        // The !! needs updateProductId to have run first. currentList is passed so the click
        // handler can find the previously selected variant by id.
        holder.bind(getItem(position), onVariantClicked, productId!!, currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailVariantViewHolder {
        val binding = VariantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the adapter's context, not the parent's, for its colour and dimension
        // lookups.
        return ProductDetailVariantViewHolder(context, binding)
    }

    /**
     * Only stores the id; nothing is rebound here, so cards already on screen keep their style
     * until they are bound again.
     */
    fun updateProductId(productID: String) {
        productId = productID
    }

    inner class ProductDetailVariantViewHolder(private val context: Context, private val binding: VariantItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            variant: ProductVariantViewModel,
            onVariantClicked: (variant: ProductVariantViewModel) -> Unit,
            productID: String,
            currentList: List<ProductVariantViewModel>
        ) {
            binding.apply {
                textItem.text = variant.variantValue.trim()
                // Runs before the selected style so that, for the selected card, the selected
                // colours and stroke replace these.
                applyPriceStyle(binding.root, variant)

                //If the variant is already selected then style it upon binding
                if (variant.productIdentifier == productID) {
                    applySelectedStyle(variant, context)
                }

                // The listener reads productId and selectedView when the click happens, so it sees
                // selections made through other holders after this bind.
                root.setOnClickListener {
                    // Restore the style of the previously selected variant
                    if (selectedView != null && productId != variant.productIdentifier) {
                        // Runs before productId is reassigned below, so productId still names the
                        // old selection; the !! requires that variant to be in the list captured
                        // at bind time.
                        val item = currentList.find { pro -> pro.productIdentifier == productId }!!
                        applyVariantStyle(item, selectedView!!, context)
                    }

                    // Clicking the variant that is already selected does nothing, and the callback
                    // fires only when the selection changes.
                    if (productId != variant.productIdentifier) {
                        applySelectedStyle(variant, context)
                        productId = variant.productIdentifier
                        onVariantClicked(variant)
                    }
                }
            }
        }

        /**
         * Restores a previously selected card to its unselected look; view is that card's root,
         * which may belong to another holder. Branches are tested in order, so a variant with
         * strategy 3 is never styled by its stock.
         */
        private fun applyVariantStyle(
            variant: ProductVariantViewModel,
            view: View,
            context: Context
        ) {
            binding.apply {
                if (locked == true && variant.strategyIds.contains(3)) {
                    root.isClickable = false
                    root.isFocusable = false
                } else {
                    //((((((((((( STYLE THE PREVIOUS VIEW ))))))))))))))
                    val constraintLayout = view as ConstraintLayout
                    val textView: AppCompatTextView = constraintLayout.findViewById(R.id.textItem)
                    val cardView: MaterialCardView =
                        constraintLayout.findViewById(R.id.variantMaterialCardView)

                    when {
                        variant.strategyIds.contains(3) -> {
                            cardView.setCardBackgroundColor(getColor(context, R.color.colorBkgTotalPriceWithoutVATGrey))
                            textView.foreground = getDrawable(context, R.drawable.line_variant_surco)
                            cardView.strokeWidth = 0
                            textView.setTextColor(getColor(context, R.color.colorFilterButtonGrey))
                            // This second background call replaces the first, so the card ends up
                            // greyLight.
                            cardView.setCardBackgroundColor(getColor(context, R.color.greyLight))
                        }
                        // Needs both values to be exactly 0, unlike applyPriceStyle: a code of 0
                        // with a stockCount of -1 gets the white style here but is greyed there.
                        variant.deliveryStockCode.toInt() == 0 && variant.stockCount == 0 -> {
                            textView.setTextColor(getColor(context, R.color.colorFilterButtonGrey))
                            cardView.setCardBackgroundColor(getColor(context, R.color.colorBkgTotalPriceWithoutVATGrey))
                            cardView.strokeWidth = context.resources.getDimension(R.dimen.marginAll1dp).toInt()
                        }
                        else -> {
                            cardView.setCardBackgroundColor(getColor(context, android.R.color.white))
                            cardView.strokeWidth = context.resources.getDimension(R.dimen.marginAll1dp).toInt()
                            textView.setTextColor(getColor(context, android.R.color.black))
                        }
                    }
                }
            }
        }

        /**
         * Sets the base look from the price and stock state. The surco overlay and the enabled
         * flag are reset first because a recycled holder keeps the values set for its previous
         * variant.
         */
        private fun applyPriceStyle(view: View, variant: ProductVariantViewModel) {
            binding.apply {
                surco.hide()
                view.isEnabled = true
                when {
                    variant.strategyIds.contains(3) -> {
                        textItem.setTextColor(getColor(view.context, R.color.greyDark))
                        variantMaterialCardView.setCardBackgroundColor(
                            getColor(
                                view.context,
                                R.color.colorBkgTotalPriceWithoutVATGrey
                            )
                        )
                        surco.show()
                        variantMaterialCardView.strokeWidth =
                            view.context.resources.getDimension(R.dimen.marginAll1dp).toInt()
                        if (locked == true) {
                            // Reached only when locked is true, so this always disables the card.
                            view.isEnabled = !locked
                        }
                    }
                    // Greyed only when both the delivery stock code and the stock count are zero
                    // or below; one positive value gives the normal style.
                    variant.deliveryStockCode.toInt() <= 0 && variant.stockCount <= 0 -> {
                        textItem.setTextColor(getColor(view.context, R.color.colorFilterButtonGrey))
                        variantMaterialCardView.strokeWidth = view.context.resources.getDimension(R.dimen.marginAll1dp).toInt()
                        variantMaterialCardView.setStrokeColor(getColor(view.context, R.color.greyDark))
                        variantMaterialCardView.setCardBackgroundColor(
                            getColor(view.context, R.color.colorBkgTotalPriceWithoutVATGrey)
                        )
                    }
                    else -> {
                        variantMaterialCardView.setCardBackgroundColor(getColor(view.context, android.R.color.white))
                        textItem.setTextColor(getColor(view.context, R.color.greyDark))
                        variantMaterialCardView.strokeWidth =
                            view.context.resources.getDimension(R.dimen.marginAll1dp).toInt()
                        variantMaterialCardView.setStrokeColor(getColor(view.context, R.color.greyDark))
                    }
                }
            }
        }

        /**
         * Highlights the card and records its root in selectedView so the next click can restore
         * it. A locked variant with strategy 3 is only disabled and never becomes selectedView.
         */
        private fun applySelectedStyle(variant: ProductVariantViewModel, context: Context) {
            binding.apply {
                if (locked == true && variant.strategyIds.contains(3)) {
                    root.isEnabled = false
                } else {
                    selectedView = root
                    surco.hide()
                    variantMaterialCardView.setCardBackgroundColor(getColor(context, R.color.colorPrimary))
                    // The pixel dimension is divided by the screen density: a value resolving to 3
                    // px at density 3.0 gives 3 / 3.0 = 1.0, so a 1 px stroke.
                    variantMaterialCardView.strokeWidth =
                        (context.resources.getDimension(R.dimen.marginAll1dp).toInt() / context.resources.displayMetrics.density).toInt()
                    textItem.setTextColor(getColor(context, android.R.color.white))
                    // Same scaling: 30 px at density 3.0 gives an elevation of 10.0.
                    variantMaterialCardView.elevation =
                        context.resources.getDimension(R.dimen.marginAll10dp).toInt() / context.resources.displayMetrics.density
                }
            }
        }
    }
}
