/*
 * Row holder for the automatic list entry, which shows only a pluralized item count.
 */
package com.torleria.presenter.lists.list

import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.view.os.getPluralString
import app.viewmodel3.ListItemViewModel

class DefaultItemViewHolder(view: View) : BaseListViewHolder(view) {

    private val countView: TextView = view.findViewById(R.id.defaultCustomerListItemCount)

    fun bind(listItem: ListItemViewModel) {
        val context = itemView.context
        // Only the count is bound here; the adapter supplies a fixed resource label when this row
        // is tapped.
        countView.text = context.getPluralString(R.string.defaultCustomerListItemCount, R.plurals.defaultCustomerListItemCount, listItem.count)
    }
}
