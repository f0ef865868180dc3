/*
 * Forwards a swiped worksite row's id to the supplied listener, building on SwipeDeleteCallback.
 */
package com.torleria.view.worksite.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleria.view.utils.SwipeDeleteCallback

class SwipeActionCallback(context: Context, private val swipeListener: (Int) -> Unit): SwipeDeleteCallback(context) {

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        if(viewHolder is WorkSiteViewHolder){
            // Rows of another holder type or with a null id produce no callback.
            viewHolder.workSiteId?.let {
                swipeListener(it)
            }
        }
    }
}
