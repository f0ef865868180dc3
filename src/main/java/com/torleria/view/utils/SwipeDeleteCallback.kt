/*
 * Gives ItemTouchHelper a callback that allows only left swipes and no drags. A move is refused,
 * and a completed swipe goes to the subclass's onItemSwiped. While the row moves, onChildDraw
 * paints a red strip with the delete icon in the space it uncovers, then the default drawing moves
 * the row.
 */
package com.torleria.view.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R

/** A swipe to the start deletes the row: a red background with the delete icon follows the finger. */
abstract class SwipeDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_24dp)!!
    private val background = ColorDrawable(Color.RED)

    abstract fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)

    /**
     * Returning false refuses every move; with no drag directions given, no drag starts anyway.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onItemSwiped(viewHolder)

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        // Only leftward movement (negative dX) is painted, which matches the single LEFT swipe
        // direction.
        if (dX < 0) {
            // The strip grows from the right edge: at dX = -120 on a row whose right edge is 1080,
            // it spans 960 to 1080.
            background.setBounds(item.right + dX.toInt(), item.top, item.right, item.bottom)
            background.draw(c)
            // The margin centres the icon vertically and also sets its gap from the right edge: a
            // 72-pixel row and a 24-pixel icon give 24.
            val margin = (item.height - icon.intrinsicHeight) / 2
            val top = item.top + margin
            icon.setBounds(item.right - margin - icon.intrinsicWidth, top, item.right - margin, top + icon.intrinsicHeight)
            icon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
