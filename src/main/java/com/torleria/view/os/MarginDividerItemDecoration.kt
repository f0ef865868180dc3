/*
 * Draws a coloured horizontal line under each visible item of a RecyclerView. getItemOffsets
 * reserves dividerHeight pixels below every item, and onDraw paints the line into that gap, inset
 * from both sides. The paint is built once, and its stroke width equals the reserved height, so
 * the line fills the gap.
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

class MarginDividerItemDecoration(
    context: Context,
    @ColorRes
    colorRes: Int,
    private val dividerHeight: Int,
    private val startInset: Int,
    private val endInset: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = context.getColorCompat(colorRes)
        strokeWidth = dividerHeight.toFloat()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State)
    {
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Start x is the left padding plus the start inset. For example, padding 16 and inset 72
        // give 88.
        val startX = parent.paddingLeft.toFloat().plus(startInset)
        val stopX = (parent.width - parent.paddingRight).toFloat().minus(endInset)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The line is centred in the reserved gap, with integer halving. A child bottom of
            // 200, no margin and a height of 2 give y = 201, so the stroke covers 200 to 202.
            val startY = (child.bottom + params.bottomMargin).toFloat() + (dividerHeight / 2)
            c.drawLine(startX, startY, stopX, startY, paint)
        }
    }
}
