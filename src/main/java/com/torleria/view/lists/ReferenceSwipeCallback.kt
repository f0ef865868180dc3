/*
 * When a ProductViewHolder row is swiped away, its bound product's id and color code go to the
 * listener; rows of any other kind are ignored.
 */
package com.torleria.view.lists

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleria.view.utils.SwipeDeleteCallback
import app.viewmodel3.ListProductViewModel

class ReferenceSwipeCallback(
  context: Context,
  private val swipeListener: (String, String?) -> Unit
) : SwipeDeleteCallback(context) {

  override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
    if (viewHolder is ProductViewHolder) {
      val viewHolderProduct: ListProductViewModel? = viewHolder.product
      // A holder that was never bound has no product, so nothing is sent.
      viewHolderProduct?.let {
        swipeListener.invoke(it.id, it.productColor?.codeColor)
      }
    }
  }
}
