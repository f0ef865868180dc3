/*
 * Paged variant of the selectable order list, diffed by the view-layer item's order id through
 * itemDiffCallback. A tap on a loaded row asks the caller to link or unlink that order, depending
 * on its current selection. Placeholder rows that are not loaded yet arrive as null and are hidden
 * with no click handler. Selection only changes through setItemSelected, which flags the loaded
 * item and rebinds its row, because the diff callback does not compare isSelected.
 */
package com.torleria.view.worksite.detail.link.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.order.list.OrderItemViewHolder
import app.databinding.OrderItemBinding
import app.model.TaxMode

class LinkOrderPagingAdapter (
    private val context: Context,
    private val linkOrder: (SelectableOrderItem, Int) -> (Unit),
    private val unlinkOrder: (SelectableOrderItem, Int) -> (Unit)
):
    PagingDataAdapter<SelectableOrderItem, OrderItemViewHolder>(itemDiffCallback)
{
    private val boundItems = ArrayList<SelectableOrderItem>()
    private var amountType: TaxMode = TaxMode.HT

    /**
     * No rebind is triggered here; only rows bound afterwards show amounts in the new mode.
     */
    fun setAmountType(amountType: TaxMode)
    {
        this.amountType = amountType
    }

    private fun onItemClicked(item: SelectableOrderItem,
                              viewHolder: OrderItemViewHolder,
                              view: View)
    {
        if (item.isSelected)
        {
            unlinkOrder(item, viewHolder.adapterPosition)
        }
        else
        {
            linkOrder(item, viewHolder.adapterPosition)
        }
    }

    /**
     * Sets the selection state of the item at the given position
     */
    fun setItemSelected(isSelected: Boolean, position: Int)
    {
        // The safe call covers a placeholder row; the row is still notified even though nothing
        // was flagged.
        getItem(position)?.isSelected = isSelected
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int)
    {
        // In a PagingDataAdapter, getItem also reports which row is being shown, and this can
        // start loading nearby pages.
        val item = getItem(position)
        // A null row is hidden and not clickable until its page has loaded.
        if (item != null)
        {
            boundItems.add(item)
            holder.bind(item.order, amountType)

            val view = holder.itemView
            // Reset here because a recycled holder may have been hidden earlier while it showed a
            // placeholder.
            view.visibility = View.VISIBLE

            // Apply custom background color depending on selection state
            if (item.isSelected)
            {
                view.setBackgroundColor(view.getColorFromView(R.color.colorPrimary))
            }
            else
            {
                view.setBackgroundColor(view.getColorFromView(android.R.color.transparent))
            }

            // Link or unlink the order depending on its selection state
            view.setOnClickListener {
                onItemClicked(item, holder, view)
            }
        }
        else
        {
            // Clearing the listener stops a recycled holder from acting on the item it showed
            // before.
            holder.itemView.setOnClickListener(null)
            holder.itemView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder
    {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                                               false)
        return OrderItemViewHolder(context, binding)
    }
}
