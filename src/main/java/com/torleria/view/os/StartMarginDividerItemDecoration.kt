/*
 * Draws a horizontal divider under each RecyclerView row, inset from the left by a start margin;
 * getItemOffsets reserves the gap and onDraw paints a line inside it.
 */
package com.torleria.view.os

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import com.torleria.view.extensions.getColorCompat

class StartMarginDividerItemDecoration(
    context: Context,
    @ColorRes dividerColor: Int,
    private val dividerSize: Int,
    private val startMargin: Int
) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint()

    init {
        paint.apply {
            color = context.getColorCompat(dividerColor)
            strokeWidth = dividerSize.toFloat()
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Reserving dividerSize below every item makes room for the line drawn in onDraw; without
        // it the line would overlap the next row.
        outRect.bottom = dividerSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val minHorizontal = parent.paddingLeft.toFloat() + startMargin
        val maxHorizontal = (parent.width - parent.paddingRight).toFloat()

        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Centres the line in the reserved gap, because a stroke of width dividerSize extends
            // half its width each way; integer division makes a size of 5 give an offset of 2.
            val top = child.bottom + params.bottomMargin + dividerSize / 2

            c.drawLine(minHorizontal, top.toFloat(), maxHorizontal, top.toFloat(), paint)
        }
    }
}
