/*
 * Supplies one shared DiffUtil callback for the variant list: items are matched by product
 * identifier and are redrawn when equality reports a change.
 */
package com.torleria.view.product.variant

import androidx.recyclerview.widget.DiffUtil
import app.product2.ProductVariantViewModel

object ProductVariantDiff {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductVariantViewModel>() {
        override fun areItemsTheSame(
            oldItem: ProductVariantViewModel,
            newItem: ProductVariantViewModel
        ): Boolean {
            return oldItem.productIdentifier == newItem.productIdentifier
        }

        override fun areContentsTheSame(
            oldItem: ProductVariantViewModel,
            newItem: ProductVariantViewModel
        ): Boolean {
            // Relies on the model's equals; when it reports a difference, the item is rebound.
            return oldItem == newItem
        }
    }

    fun getDiffCallback(): DiffUtil.ItemCallback<ProductVariantViewModel> {
        return DIFF_CALLBACK
    }
}
