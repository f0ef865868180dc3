/*
 * Row holder for user lists, showing the list label and its pluralized item count, and keeping the
 * last bound item.
 */
package com.torleria.presenter.lists.list

import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.view.os.getPluralString
import app.viewmodel3.ListItemViewModel

class ItemViewHolder(view: View) : BaseListViewHolder(view) {

    private val labelView: TextView = view.findViewById(R.id.itemListLabel)
    private val productCountView: TextView = view.findViewById(R.id.itemListProductCount)
    /**
     * Holds the item from the latest bind so code holding the holder can read it; it is null until
     * bind first runs.
     */
    var item: ListItemViewModel? = null

    fun bind(listItem: ListItemViewModel) {
        item = listItem
        labelView.text = listItem.label
        val context = itemView.context
        // Uses the same string and plurals resources as the automatic row, so both rows word the
        // count alike.
        productCountView.text =
            context.getPluralString(R.string.defaultCustomerListItemCount, R.plurals.defaultCustomerListItemCount, listItem.count)
    }
}
