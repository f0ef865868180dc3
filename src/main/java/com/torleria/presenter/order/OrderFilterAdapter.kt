/*
 * Shows order rows in a RecyclerView and diffs list updates through diffCallback. Each row is
 * bound with the current TaxMode, and a tap calls onOrderClicked with the row's id. setAmountType
 * changes the mode for every visible row at once.
 */
package com.torleria.presenter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.view.order.list.OrderItemViewHolder
import com.torleria.view.order.list.diffCallback
import app.databinding.OrderItemBinding
import taldevia.OrderItemViewModel
import app.model.TaxMode
import kotlin.reflect.KFunction1

/**
 * Adapter in charge of correctly displaying an order if is from filter
 *
 */
class OrderFilterAdapter(private val context: Context,
                         private val onOrderClicked: KFunction1<String, Unit>)
    : ListAdapter<OrderItemViewModel, OrderItemViewHolder>(diffCallback) {
    /**
     * Stays null until setAmountType is called, and rows bound before that receive null.
     */
    private var amountType : TaxMode? = null

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item, amountType)
            // The listener is set again on every bind so that a recycled holder reports the id of
            // its current item. Items with a null id are not clickable in effect.
            holder.binding.root.setOnClickListener {
                item.id?.let { id ->
                    onOrderClicked(id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return OrderItemViewHolder(context, binding)
    }

    fun setAmountType(amountType: TaxMode) {
        this.amountType = amountType
        // A full refresh is needed here. amountType is not part of the items, so diffCallback
        // would see no change and would not rebind the rows.
        notifyDataSetChanged()
    }
}
