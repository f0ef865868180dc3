/*
 * Shows lists as selectable rows for linking: rows are built from the item_lists layout, diffed
 * with itemCallback, coloured by isSelected, and a tap passes the item and its position to the
 * unlink callback if selected or the link callback otherwise. The row only changes after the owner
 * calls setItemChecked.
 */
package com.torleria.view.worksite.detail.link.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.R
import com.torleria.presenter.lists.list.ItemViewHolder
import com.torleria.presenter.worksite.link.list.SelectableListItem
import com.torleria.view.extensions.getColorFromView

class ListLinkAdapter(
    private val linkInvoiceAction: (SelectableListItem, Int) -> Unit,
    private val unlinkInvoiceAction: (SelectableListItem, Int) -> Unit
) :
    ListAdapter<SelectableListItem, ItemViewHolder>(itemCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_lists, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.list)
        val itemView = holder.itemView
        if (item.isSelected) {
            itemView.setBackgroundColor(itemView.getColorFromView(R.color.colorPrimary))
        } else {
            itemView.setBackgroundColor(itemView.getColorFromView(android.R.color.transparent))
        }
        // Replaced on each bind since holders are recycled; the position is read from the holder
        // at click time, so it can differ from position here or be NO_POSITION.
        itemView.setOnClickListener {
            handleItemClick(
                item,
                this,
                holder,
                it
            )
        }
    }

    private fun handleItemClick(
        item: SelectableListItem,
        listLinkAdapter: ListLinkAdapter,
        holder: ItemViewHolder,
        view: View
    ) {
        if (item.isSelected) {
            listLinkAdapter.unlinkInvoiceAction(item, holder.adapterPosition)
        } else {
            listLinkAdapter.linkInvoiceAction(item, holder.adapterPosition)
        }
    }

    /**
     * Updates the held item in place and rebinds that row; position must be valid for the current
     * list.
     */
    fun setItemChecked(selected: Boolean, position: Int) {
        val item = getItem(position)
        item.isSelected = selected
        notifyItemChanged(position)
    }
}
