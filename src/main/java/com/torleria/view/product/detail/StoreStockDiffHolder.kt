package com.torleria.view.product.detail

import androidx.recyclerview.widget.DiffUtil
import app.product2.ProductDetailStockOtherStoreViewModel

object StoreStockDiffHolder {
	val ITEM_CALLBACK =
		object : DiffUtil.ItemCallback<ProductDetailStockOtherStoreViewModel>() {
			
			override fun areItemsTheSame(
				oldItem: ProductDetailStockOtherStoreViewModel,
				newItem: ProductDetailStockOtherStoreViewModel
			): Boolean = oldItem.id == newItem.id
			
			// Contents count as the same only when the items are equal, so a change in any field
			// triggers a rebind.
			override fun areContentsTheSame(
				oldItem: ProductDetailStockOtherStoreViewModel,
				newItem: ProductDetailStockOtherStoreViewModel
			): Boolean = oldItem == newItem
		}
}
