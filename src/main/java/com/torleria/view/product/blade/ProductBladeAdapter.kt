/*
 * Renders comparator rows in a RecyclerView, where each row is a horizontal LinearLayout holding
 * one carousel view per map entry of that row. getItemViewType turns the row subtype into a
 * ComparatorRowType ordinal, onCreateViewHolder builds an empty layout through ProductBladeUtils,
 * and onBindViewHolder clears that layout and refills it on every bind. Clicks on image and
 * price-detail views end in displayProduct, and compact is forwarded to the detail and price
 * views.
 */
package com.torleria.view.product.blade

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import carousel.ProductDetailCarouselView
import carousel.ProductImageCarouselView
import app.product.carousel.ProductPriceDetailCarouselView
import com.torleria.presenter.product.common.ProductImages
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.comparator.adapter.ComparatorRowType
import app.product2.StoreProductViewModel

internal class ProductBladeAdapter(
    private val displayProduct: (String, String) -> Unit,
    private val onDetailClick: ((StoreProductViewModel) -> Unit)? = null,
    private val compact: Boolean,
) : ListAdapter<ComparatorDetailRow, ProductBladeViewHolder>(ProductBladeUtils.diffCallback) {
    /**
     * The map key is sent as the product id, with an empty string as the name.
     */
    private fun onImageEntryClicked(imageEntry: Map.Entry<String, ProductImages?>, view: View) {
        displayProduct(imageEntry.key, "")
    }

    private fun onDetailEntryClicked(
        detailEntry: Map.Entry<String, StoreProductViewModel>,
        view: View,
    ) {
        // Price entries send the view model's own id and name, not the map key.
        displayProduct(detailEntry.value.id, detailEntry.value.name)
    }

    /**
     * The returned value is the enum ordinal, so reordering ComparatorRowType changes the view
     * type numbers. Because every type gets the same holder layout, the value only separates
     * RecyclerView's recycling pools.
     */
    override fun getItemViewType(i: Int): Int {
        val item = getItem(i)
        return when (item) {
            is ComparatorDetailRow.RowImages -> ComparatorRowType.ProductImage.ordinal
            is ComparatorDetailRow.RowDetail -> ComparatorRowType.ProductDetails.ordinal
            is ComparatorDetailRow.RowPriceDetails -> ComparatorRowType.PriceDetail.ordinal
        }
    }

    override fun onBindViewHolder(
        holder: ProductBladeViewHolder,
        position: Int,
    ) {
        // A recycled holder still has the children of the row it last showed. Without this, a
        // recycled three-image row rebound to a two-image row would show five views.
        holder.layout.removeAllViews()

        val item = getItem(position)
        val context = holder.itemView.context

        when (item) {
            is ComparatorDetailRow.RowImages -> {
                // The !! throws a NullPointerException when imagesMap is null. Views are added in
                // the map's iteration order, one per entry.
                for (entry in item.imagesMap!!) {
                    val productView = ProductImageCarouselView(context).apply {
                        this.bindProductImage(
                            entry.value?.productName,
                            entry.value?.productID,
                            entry.value?.productImage,
                            entry.value?.brandImage,
                            entry.value?.isTintable
                        )
                        setOnClickListener { view -> onImageEntryClicked(entry, view) }
                    }
                    holder.layout.addView(productView)
                }
            }

            is ComparatorDetailRow.RowDetail -> {
                // True when at least one product of the row lists variant items
                val hasVariants = item.detailsMap.any { it.value.variant != null }

                for (entry in item.detailsMap) {
                    val carouselView = ProductDetailCarouselView(context)

                    val hasStock = entry.value.hasStock
                    val hasVariant = entry.value.isVariant
                    // This is 0 when the entry has no variant collection.
                    val maxVariants = entry.value.variant?.count() ?: 0
                    val compact = this.compact
                    // hasVariants is one flag for the whole row and is the same for every cell.
                    // The other values come from each entry.
                    carouselView.bindProductDetails(
                        hasStock,
                        hasVariant,
                        maxVariants,
                        compact,
                        hasVariants
                    )

                    holder.layout.addView(carouselView)
                }
            }

            is ComparatorDetailRow.RowPriceDetails -> {
                for (entry in item.detailsPriceMap) {
                    val priceView = ProductPriceDetailCarouselView(context).apply {
                        // Lets the view's content draw into its padding area instead of being
                        // clipped at it.
                        clipToPadding = false

                        // onDetailClick may be null and is passed on unchanged. The whole-view
                        // click below goes separately to onDetailEntryClicked.
                        bindProductDetail(entry.value, compact, onDetailClick)

                        setOnClickListener { view ->
                            onDetailEntryClicked(entry, view)
                        }
                    }

                    holder.layout.addView(priceView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ProductBladeViewHolder {
        // The view type i is ignored, because every row kind starts from the same empty horizontal
        // layout.
        return ProductBladeViewHolder(ProductBladeUtils.createLayout(parent.context))
    }
}
