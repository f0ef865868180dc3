/*
 * Fills one estimate row: number label, date, store name, expiry date and price formatted as
 * euros. The expiry date turns the cancelled-order colour once the estimate has expired; otherwise
 * the layout's own colour is put back, because recycled holders keep the colour from their last
 * bind.
 */
package com.torleria.view.estimates.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.getHtmlString
import com.torleria.viewmodel.estimates.EstimateViewModel
import app.databinding.ItemEstimateBinding
import java.util.Calendar

class EstimateViewHolder(
  private val context: Context,
  private val binding: ItemEstimateBinding
) : RecyclerView.ViewHolder(binding.root) {

  // Layout colour of the expiration date, restored when a recycled row is not expired
  private val defaultExpirationColors = binding.estimateItemExpirationDate.textColors

  /**
   * Called for each row shown; every field is set on each call so nothing from a previous estimate
   * remains.
   */
  fun bind(estimate: EstimateViewModel) {
    with(binding) {
      estimateItemLabel.text =
        context.getString(R.string.estimateItemLabel,
          estimate.number.toString())
      estimateItemDate.text = context.getHtmlString(R.string.estimateItemDate,
          dateFormat.format(estimate.date))
      estimateItemStoreName.text = context.getHtmlString(R.string.estimateStoreName,
          estimate.storeName)
      // The comparison is strict: an expiration equal to the current time still counts as valid,
      // while one that is a second in the past shows the cancelled colour.
      if (Calendar.getInstance().time > estimate.expirationDate){
        estimateItemExpirationDate.setTextColor(itemView.getColorFromView(R.color.orderCanceled))
      } else {
        estimateItemExpirationDate.setTextColor(defaultExpirationColors)
      }
      estimateItemExpirationDate.text =
        context.getString(R.string.estimateExpirationDate,
          dateFormat.format(estimate.expirationDate))
      // The price goes through formatEuroPrice before being placed into the estimatePrice string.
      estimateItemPrice.text = context.getString(R.string.estimatePrice, formatEuroPrice(estimate.totalPrice))
    }
  }
}
