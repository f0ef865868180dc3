/*
 * Shows a list of presenter-layer selectable orders, highlights the selected rows and reports each
 * tap to the caller as a link or unlink request. Rows are diffed by order id through
 * presenterOrderDiffCallback, which ignores selection. Because of that, selection goes through
 * setItemSelected, which mutates the item and rebinds one row. A tap never flips isSelected
 * itself; it only passes the item and the row's current position on.
 */
package com.torleria.view.worksite.detail.link.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.R
import com.torleria.presenter.worksite.link.order.SelectableOrderItem
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.order.list.OrderItemViewHolder
import app.databinding.OrderItemBinding
import app.model.TaxMode

class LinkOrderAdapter (
    private val context: Context,
    private val linkOrder: (SelectableOrderItem, Int) -> (Unit),
    private val unlinkOrder: (SelectableOrderItem, Int) -> (Unit)
):
    ListAdapter<SelectableOrderItem, OrderItemViewHolder>(presenterOrderDiffCallback)
{

    private var amountType: TaxMode = TaxMode.HT

    /**
     * Only rows bound after this call use the new tax mode; rows already shown keep the old one
     * until they are rebound.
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
            // The position is read at click time, so it reflects moves since binding, and it can
            // be RecyclerView.NO_POSITION (-1) while the holder is detached.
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
        // The explicit notify is needed because the diff callback does not compare isSelected. For
        // example, setItemSelected(true, 2) turns row 2 colorPrimary on its rebind.
        getItem(position).isSelected = isSelected
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int)
    {
        val item = getItem(position)
        holder.bind(item.orderInfo, amountType)
        val view = holder.itemView

        // Apply custom background color depending on selection state
        if (item.isSelected)
        {
            view.setBackgroundColor(view.getColorFromView(R.color.colorPrimary))
        }
        else
        {
            // Both branches set a colour because a recycled view keeps whatever background it was
            // last given.
            view.setBackgroundColor(view.getColorFromView(android.R.color.transparent))
        }

        // Link or unlink the order depending on its selection state
        view.setOnClickListener {
            onItemClicked(item, holder, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder
    {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                                               false)
        return OrderItemViewHolder(context, binding)
    }
}
