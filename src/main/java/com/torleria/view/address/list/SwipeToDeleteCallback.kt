/*
 * Turns a left swipe on an address row into a delete request, passing the row's address id as a
 * string to the supplied callback.
 */
package com.torleria.view.address.list

import android.content.Context

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.torleria.view.utils.SwipeDeleteCallback

class SwipeToDeleteCallback(context: Context, private val swipeToDelete: (String) -> Unit) :
    SwipeDeleteCallback(context) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Allow only swipe left (for delete)
        return ItemTouchHelper.LEFT
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        // Other holder types, and holders whose id is still null, are ignored, so the callback is
        // never invoked for them.
        if (viewHolder is AddressViewHolder) {
            viewHolder.addressId?.let {
                // An id of 42 is passed as "42".
                swipeToDelete.invoke(it.toString())
            }
        }
    }
}
