/*
 * Shows estimates as selectable rows for linking: submitted lists are diffed with itemCallback,
 * selected rows get the primary colour and others a transparent background. A tap never changes
 * selection itself; it hands the item and its current position to the link or unlink callback, and
 * the row only changes once the owner calls setItemChecked.
 */
package com.torleria.view.worksite.detail.link.estimate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemEstimateBinding
import com.torleria.R
import com.torleria.presenter.worksite.link.estimate.SelectableEstimateItem
import com.torleria.view.estimates.list.EstimateViewHolder
import com.torleria.view.extensions.getColorFromView

class EstimateLinkAdapter(
    private val context: Context,
    private val linkInvoiceAction: (SelectableEstimateItem, Int) -> Unit,
    private val unlinkInvoiceAction: (SelectableEstimateItem, Int) -> Unit
) : ListAdapter<SelectableEstimateItem, EstimateViewHolder>(itemCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EstimateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemEstimateBinding.inflate(inflater, parent, false)
        return EstimateViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: EstimateViewHolder, position: Int) {
        val item: SelectableEstimateItem = getItem(position)
        holder.bind(item.estimate)
        val itemView: View = holder.itemView
        if (item.isSelected) {
            itemView.setBackgroundColor(itemView.getColorFromView(R.color.colorPrimary))
        } else {
            itemView.setBackgroundColor(itemView.getColorFromView(android.R.color.transparent))
        }
        // Set on every bind because holders are recycled; holder.adapterPosition is read at click
        // time, so it follows moves since this bind and may be NO_POSITION.
        itemView.setOnClickListener { handleItemClick(item, this, holder, it) }
    }

    private fun handleItemClick(
        item: SelectableEstimateItem,
        adapter: EstimateLinkAdapter,
        holder: EstimateViewHolder,
        view: View
    ) {
        if (item.isSelected) {
            adapter.unlinkInvoiceAction(item, holder.adapterPosition)
        } else {
            adapter.linkInvoiceAction(item, holder.adapterPosition)
        }
    }

    /**
     * Mutates the stored item in place and rebinds that row; position must be within the current
     * list or getItem throws.
     */
    fun setItemChecked(selected: Boolean, position: Int) {
        val item: SelectableEstimateItem = getItem(position)
        item.isSelected = selected
        notifyItemChanged(position)
    }
}
