/*
 * Item decorations that add a fixed pixel gap on one side of every item. Neither checks the
 * position, so the first and last items get the gap too.
 */
package com.torleria.view.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of the given pixels on the left of each item of a row. */
class LeftSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With spacing 16, even the first item starts 16 pixels in from the list's edge.
        outRect.left = spacing
    }
}

/** A gap of the given pixels under each item of a grid. */
class BottomSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last row also gets the gap, so the grid ends with one gap of empty space.
        outRect.bottom = spacing
    }
}
