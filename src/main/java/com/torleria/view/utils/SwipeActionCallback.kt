/*
 * Base ItemTouchHelper callback that turns horizontal swipes on RecyclerView rows into an action
 * and paints a backdrop under the row while it slides. Subclasses supply the action through
 * onSwipeAction. A rightward swipe paints the LeftAction's color and drawable at the row's left
 * edge. A leftward swipe paints a fixed red background with a delete icon at the right edge. The
 * backdrop is painted on the canvas before the superclass call, which moves the row by dX.
 */
package com.torleria.view.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.extensions.getDrawableCompat

/**
 * Drag flags are 0, so rows cannot be dragged and only START and END swipes are recognised.
 */
abstract class SwipeActionCallback(private val leftAction: LeftAction, context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    private val icon: Drawable = context.getDrawableCompat(R.drawable.ic_delete_white_24dp)
    private val iconWidth = icon.intrinsicWidth
    private val iconHeight = icon.intrinsicHeight

    private val backgroundColor = Color.RED
    /**
     * A single ColorDrawable serves both directions, so its color is reset on every frame before
     * drawing.
     */
    private val background: ColorDrawable = ColorDrawable()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swipe direction flag, not an adapter position, is what arrives as onSwipeAction's
        // second argument.
        onSwipeAction(viewHolder, direction)
    }

    abstract fun onSwipeAction(viewHolder: RecyclerView.ViewHolder, position: Int)

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        /* Swipe RIGHT */
        if (dX > 0) {
            val itemHeight = itemView.bottom - itemView.top

            /* Draw the action background */
            background.color = leftAction.color
            background.setBounds(
                itemView.left,
                itemView.top,
                itemView.left + dX.toInt(),
                itemView.bottom
            )
            background.draw(c)

            /* Draw the icon */
            val iconTop = itemView.top + (itemHeight - leftAction.drawable.intrinsicHeight) / 2
            val marginAll8dp =
                recyclerView.context.resources.getDimensionPixelSize(R.dimen.marginAll8dp)
            val iconMargin = marginAll8dp
            val iconLeft = itemView.left + iconMargin

            val iconRight = iconLeft + leftAction.drawable.intrinsicWidth
            val iconBottom = iconTop + leftAction.drawable.intrinsicHeight
            val drawable = leftAction.drawable
            drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            drawable.draw(c)
        }
        /* Swipe LEFT */
        else {
            val itemHeight = itemView.bottom - itemView.top

            /* Draw red background */
            background.color = backgroundColor
            background.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            background.draw(c)

            /* Draw the delete icon */
            val iconTop = itemView.top + (itemHeight - iconHeight) / 2
            val marginAll8dp =
                recyclerView.context.resources.getDimensionPixelSize(R.dimen.marginAll8dp)
            val iconMargin = marginAll8dp
            // Right-aligns the icon inside the margin, e.g. right 1080, margin 16 and width 48
            // give 1016..1064.
            val iconLeft = itemView.right - iconMargin - iconWidth
            val iconRight = itemView.right - iconMargin
            val iconBottom = iconTop + iconHeight

            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            icon.draw(c)
        }

        // Runs after the backdrop is painted so that the default handling can apply the row's
        // offset.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
