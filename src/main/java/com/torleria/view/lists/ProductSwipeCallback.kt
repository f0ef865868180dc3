/*
 * When an ItemViewHolder row is swiped away, its non-null item is passed to the listener; other
 * holders and a null item do nothing.
 */
package com.torleria.view.lists

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleria.presenter.lists.list.ItemViewHolder
import com.torleria.view.utils.SwipeDeleteCallback
import app.viewmodel3.ListItemViewModel

class ProductSwipeCallback(
  context: Context,
  private val swipeListener: (ListItemViewModel) -> Unit
) : SwipeDeleteCallback(context) {

  override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
    if (viewHolder is ItemViewHolder) {
      viewHolder.item?.let(swipeListener)
    }
  }
}
