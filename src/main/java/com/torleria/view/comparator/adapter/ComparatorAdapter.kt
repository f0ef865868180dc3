/*
 * Renders a product comparison as a RecyclerView list in which each row is a horizontal
 * LinearLayout holding one cell view per product. getItemViewType maps each ComparatorItem subtype
 * to a ComparatorCellType ordinal, and onCreateViewHolder builds the same empty row for every
 * type. onBindViewHolder then clears the row and adds fresh cells for the item's data. The
 * addToCart and removeFromComparator callbacks are handed down to the cells, and list diffing goes
 * through itemComparator.
 */
package com.torleria.view.comparator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.comparator.AttributeView
import app.comparator.ComparatorDetailView
import app.comparator.ComparatorItemView
import app.comparator.ProductCardView
import app.comparator.TitleView
import app.product2.ProductDetailViewModel

/**
 * addToCart is given to each price-detail cell, and removeFromComparator is given to each product
 * card together with that card's String map key.
 */
internal class ComparatorAdapter(
    private val addToCart: (ProductDetailViewModel) -> Unit,
    private val removeFromComparator: (String) -> Unit
) : ListAdapter<ComparatorItem, ComparatorViewHolder>(itemComparator) {

    /**
     * onCreateViewHolder ignores the type, so the type only keeps recycled holders apart by row
     * kind; the when is exhaustive over the sealed class, so a new subtype forces a new case here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ComparatorItem.RowAttributesTitle -> ComparatorCellType.AttributeTitles
            is ComparatorItem.RowPriceDetails -> ComparatorCellType.PriceDetail
            is ComparatorItem.RowStocks -> ComparatorCellType.Stocks
            is ComparatorItem.RowImages -> ComparatorCellType.Image
            is ComparatorItem.RowAttribute -> ComparatorCellType.Attribute
        }.ordinal
    }

    override fun onBindViewHolder(holder: ComparatorViewHolder, position: Int) {
        // Holders are recycled, so cells from an earlier bind must be dropped first or they would
        // pile up; every bind rebuilds all child views.
        holder.layout.removeAllViews()
        val item = getItem(position)
        when (item) {
            is ComparatorItem.RowImages -> {
                // Cards follow the LinkedHashMap's insertion order; the value goes to setImage,
                // and the key goes with the remove callback.
                item.imagesMap.forEach { pair ->
                    holder.layout.addView(
                        ProductCardView(holder.itemView.context)
                            .also { it.setImage(pair.value) }
                            .also { it.bindClickListener(pair.key, removeFromComparator) }
                    )
                }
            }
            is ComparatorItem.RowPriceDetails -> {
                item.detailsMap.forEach { pair ->
                    holder.layout.addView(ComparatorDetailView(holder.itemView.context)
                        .also { it.bind(pair.value, addToCart) })
                }
            }
            is ComparatorItem.RowStocks -> {
                // One stock cell is added per list entry, in list order.
                item.stockList.forEach { stock ->
                    holder.layout.addView(ComparatorItemView(holder.itemView.context)
                        .also { it.updateStock(stock, true) })
                }
            }
            is ComparatorItem.RowAttributesTitle -> {
                // The row gets productCount title cells; zero or a negative count leaves the row
                // empty.
                for (i in 0 until item.productCount) {
                    holder.layout.addView(TitleView(holder.itemView.context)
                        .also { it.setTitleVisibility(true) })
                }
            }
            is ComparatorItem.RowAttribute -> {
                // One AttributeView is added per value; the last flag is true only on the final
                // adapter row, e.g. position 7 when itemCount is 8.
                item.attribute.values.forEach { value ->
                    holder.layout.addView(
                        AttributeView(holder.itemView.context)
                            .also {
                                it.bind(
                                    item.attribute.name,
                                    value,
                                    true,
                                    position == itemCount - 1
                                )
                            }
                    )
                }
            }
        }
    }

    /**
     * viewType is unused: every holder wraps a new row from createRowLayout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ComparatorViewHolder = createRowLayout(parent.context).let {
        ComparatorViewHolder(it)
    }
}
