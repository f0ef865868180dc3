/*
 * Styles one order-status row from a StatusBreadCrumb: the step's state picks the bubble drawable,
 * the bubble text and the title colour, and a final check gives the last step a closing look when
 * it is current.
 */
package app.view.orderstatus

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewOrderStepViewBinding
import com.torleria.R
import androidx.core.content.ContextCompat.getColor
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.order.StatusBreadCrumb

class OrderStepViewHolder constructor(
    private val context: Context,
    val binding: NewOrderStepViewBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindStep(step: StatusBreadCrumb) {
        when (step.state) {
            // The current step gets a bold title in the primary colour and shows its number in the
            // in-progress bubble.
            StatusBreadCrumb.State.CURRENT -> {
                binding.statusText.setTypeface(null, Typeface.BOLD)
                binding.bubble.text = step.statusNumber.toString()
                binding.statusText.text = step.statusTitle
                binding.bubble.setBackgroundResource(R.drawable.order_indicator_step_in_progress)
                binding.statusText.setTextColor(
                    getColor(context, R.color.colorPrimary)
                )
            }

            // A passed step shows the check drawable instead of a number and colours its appendix
            // in the primary colour.
            StatusBreadCrumb.State.PASSED -> {
                binding.bubble.getColorFromView(R.color.greyBasic)
                binding.statusText.text = step.statusTitle
                binding.bubble.setBackgroundResource(R.drawable.ic_order_check_done)
                binding.statusText.setTextColor(getColor(context, android.R.color.black))
                binding.appendix.setBackgroundColor(
                    getColor(context, R.color.colorPrimary)
                )
            }

            // Future steps show their number in the next-step bubble with a grey title.
            StatusBreadCrumb.State.FUTURE -> {
                binding.bubble.text = step.statusNumber.toString()
                binding.statusText.setTextColor(
                    getColor(context, R.color.greyDarkOverlay)
                )
                binding.statusText.text = step.statusTitle
                binding.bubble.setBackgroundResource(R.drawable.order_indicator_next_step_item)
            }

            // Cancelled steps are styled exactly like future ones.
            StatusBreadCrumb.State.CANCELLED -> {
                binding.bubble.text = step.statusNumber.toString()
                binding.statusText.setTextColor(
                    getColor(context, R.color.greyDarkOverlay)
                )
                binding.statusText.text = step.statusTitle
                binding.bubble.setBackgroundResource(R.drawable.order_indicator_next_step_item)
            }
            else -> {}
        }
        // Runs after the state branch so it overrides it: a last step that is current gets the
        // final-item drawable and an empty bubble instead of its number.
        if (step.isLast && step.state == StatusBreadCrumb.State.CURRENT) {
            binding.bubble.setBackgroundResource(R.drawable.order_indicator_step_final_item)
            binding.bubble.text = ""
        }
    }
}
