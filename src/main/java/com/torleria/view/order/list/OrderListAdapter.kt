/*
 * Shows paged orders as rows. onCreateViewHolder inflates each row, onBindViewHolder fills it
 * through OrderItemViewHolder.bind, and a tap on a row passes that order's id to onOrderClicked.
 */
package com.torleria.view.order.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.databinding.OrderItemBinding
import taldevia.OrderItemViewModel
import app.model.TaxMode
import kotlin.reflect.KFunction1

class OrderListAdapter(
    private val context: Context,
    private val onOrderClicked: KFunction1<String, Unit>,
) : PagingDataAdapter<
    OrderItemViewModel,
    OrderItemViewHolder>(diffCallback = diffCallback) {

    /**
     * Read at bind time only, so a new value reaches just the rows bound after it is set.
     */
    var orderMode: TaxMode? = null


    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholders, and such a row is left as it was.
        getItem(position)?.let { orderItem ->
            holder.bind(orderItem, orderMode)
            // The listener is replaced on each bind so it captures this position's order. Orders
            // without an id ignore taps.
            holder.binding.root.setOnClickListener {
                orderItem.id?.let(onOrderClicked)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val itemView =
            OrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)

        // The holder gets the adapter's context, not parent.context.
        return OrderItemViewHolder(context, itemView)
    }

}
