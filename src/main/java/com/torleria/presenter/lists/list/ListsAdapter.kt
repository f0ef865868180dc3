/*
 * RecyclerView adapter for list rows that picks a layout and holder for each row from its
 * ActivationSource. Taps are reported as an id and label pair to the callback passed in.
 * getItemViewType maps AUTO and USER to their value codes. onCreateViewHolder turns the AUTO code
 * into a DefaultItemViewHolder and any other code into an ItemViewHolder, and onBindViewHolder
 * binds according to the holder's class.
 */
package com.torleria.presenter.lists.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.R
import app.viewmodel3.ListItemViewModel
import app.model.ActivationSource

class ListsAdapter(private val listDetailCallback: (Int, String) -> Unit) :
        ListAdapter<ListItemViewModel, BaseListViewHolder>(ItemDiffCallbacks.getDiffCallback()) {

    /**
     * Used as an expression, the when must cover every ActivationSource constant to compile, so a
     * new constant needs a branch here and a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).itemType) {
            ActivationSource.AUTO -> ActivationSource.AUTO.value
            ActivationSource.USER -> ActivationSource.USER.value
        }
    }

    override fun onBindViewHolder(holder: BaseListViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemViewHolder) {
            holder.bind(item)
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows.
            holder.itemView.setOnClickListener {
                listDetailCallback(item.id, item.label)
            }
        } else if (holder is DefaultItemViewHolder) {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // Automatic rows report the fixed resource label instead of their own label.
                listDetailCallback(item.id, holder.itemView.context.getString(R.string.defaultCustomerListLabel))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListViewHolder {
        // Any view type other than the AUTO code falls back to the user-list layout.
        return if (viewType == ActivationSource.AUTO.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.default_item_lists, parent, false)
            DefaultItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lists, parent, false)
            ItemViewHolder(view)
        }
    }
}
