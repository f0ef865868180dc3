/*
 * Non-paged list of view-layer selectable orders that highlights selected rows and passes taps to
 * link or unlink callbacks along with the row's current position. Diffing uses
 * viewOrderDiffCallback, which matches rows by order id and compares order data but not selection.
 * So selection is changed through setItemSelected, which mutates the item and notifies one row. A
 * tap never changes isSelected itself.
 */
package com.torleria.view.worksite.detail.link.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.order.list.OrderItemViewHolder
import app.databinding.OrderItemBinding
import app.model.TaxMode

/**
 * Same behaviour as LinkOrderAdapter, using the view-layer SelectableOrderItem, matched by its
 * order id for diffing.
 */
class LinkOrderTrackingAdapter (
    private val context: Context,
    private val linkOrder: (SelectableOrderItem, Int) -> (Unit),
    private val unlinkOrder: (SelectableOrderItem, Int) -> (Unit)
):
    ListAdapter<SelectableOrderItem, OrderItemViewHolder>(viewOrderDiffCallback)
{

    private var amountType: TaxMode = TaxMode.HT
    private val boundItems = ArrayList<SelectableOrderItem>()

    /**
     * No rebind is triggered here; only rows bound after this call show amounts in the new tax
     * mode.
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
        // Without this notify the row keeps its old colour, since a list that differs only in
        // selection diffs as unchanged.
        getItem(position).isSelected = isSelected
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int)
    {
        val item = getItem(position)
        if (item != null)
        {
            boundItems.add(item)
            holder.bind(item.order, amountType)

            val view = holder.itemView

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
                // The listener is replaced on every bind, so it captures the item now held by this
                // holder rather than one from an earlier use.
                onItemClicked(item, holder, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder
    {
        // The view is inflated against the parent for its layout params but not attached, since
        // RecyclerView adds it itself. The holder receives the adapter's context, not the
        // parent's.
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                                               false)
        return OrderItemViewHolder(context, binding)
    }
}
