/*
 * Lists an order's status steps in a RecyclerView, one row per StatusBreadCrumb, and leaves each
 * row's look to OrderStepViewHolder.bindStep.
 */
package app.view.orderstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewOrderStepViewBinding
import com.torleria.view.extensions.hide
import com.torleria.view.order.StatusBreadCrumb

class OrderStepAdapter constructor(
    private val context: Context,
    currentOrderStatus: List<StatusBreadCrumb>
) :
    RecyclerView.Adapter<OrderStepViewHolder>() {
    private val orderSteps = currentOrderStatus

    override fun getItemCount(): Int {
        return orderSteps.size
    }

    override fun onBindViewHolder(holder: OrderStepViewHolder, position: Int) {
        holder.bindStep(orderSteps[position])
        // Compares the holder's adapter position with the last index so only the final row hides
        // its appendix view; for example, with 4 steps only position 3 does.
        if (orderSteps.lastIndex == holder.adapterPosition) {
            holder.binding.appendix.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStepViewHolder {
        return OrderStepViewHolder(
            context,
            NewOrderStepViewBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
