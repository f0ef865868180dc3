/*
 * Lists stock held by other stores in a RecyclerView, diffing list updates through
 * StoreStockDiffHolder. Each row shows the store label, the stock with its unit and the opening
 * hours. A row also shows a distance label once setLocation has supplied a location. Tapping a
 * row's select icon passes that store's id to changeStoreListener.
 */
package com.torleria.view.product.detail

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreItemBinding
import com.torleria.view.extensions.show
import com.torleria.view.utils.formatDistanceLabel
import app.product2.ProductDetailStockOtherStoreViewModel

class StoreStockAdapter(
	private val context: Context,
	private val changeStoreListener: (id: Int) -> Unit
) : androidx.recyclerview.widget.ListAdapter<ProductDetailStockOtherStoreViewModel, RecyclerView.ViewHolder>(StoreStockDiffHolder.ITEM_CALLBACK) {
	
	private var currentLocation: Location? = null
	private var showDistance: Boolean = false
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		if (item != null) {
			(holder as? StoreStockViewHolder)?.let { viewHolder ->
				viewHolder.bind(item, showDistance)
				// The store id goes in as bindClickListener's position argument, so the callback
				// receives the store id.
				viewHolder.bindClickListener(item.storeId, changeStoreListener)
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		StoreStockViewHolder(context, StoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	
	inner class StoreStockViewHolder (
		private val context: Context,
		private val binding: StoreItemBinding
	) : RecyclerView.ViewHolder(binding.root) {
		
		fun bindClickListener(position: Int, changeStoreListener: (id: Int) -> Unit) {
			binding.storeSelectIconLayout.setOnClickListener{ changeStoreListener(position) }
		}
		
		fun bind(storeStock: ProductDetailStockOtherStoreViewModel, showDistance: Boolean) {
			binding.storeName.text = storeStock.label
			binding.storeQuantity.text = "${storeStock.stock} ${storeStock.unit}"
			binding.openingHours.text = storeStock.openingHours
			// The distance view is shown only when showDistance is false and a location has been
			// set. Otherwise it is hidden.
			if (!showDistance && currentLocation != null) {
				binding.storeItemPositionDistance.show()
				binding.storeItemPositionDistance.text = formatDistanceLabel(
					context,
					currentLocation!!,
					storeStock.storeLocation
				)
			} else {
				binding.storeItemPositionDistance.visibility = View.GONE
			}
		}
	}
	
	fun setLocation(location: Location, showDistance: Boolean) {
		currentLocation = location
		this.showDistance = showDistance
		// A new location or flag changes every row's content, so all rows are rebound instead of
		// diffed.
		notifyDataSetChanged()
	}
}
