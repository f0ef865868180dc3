/*
 * Reserves a band of headerHeight above each row that the callback marks as a section header, and
 * paints the section title into it after the rows are drawn, so titles sit over the content.
 * getItemOffsets and onDrawOver both ask the callback by adapter position, so it must answer for
 * any position on screen. In sticky mode the first visible child's title is drawn even when that
 * child is not a header.
 */
package com.torleria.view.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a section's title above the first row of each section, in a band of the given height. When
 * sticky, the current section's title stays at the top until the next section's band pushes it up.
 */
class SectionHeaderDecoration(
    private val headerHeight: Int,
    private val sticky: Boolean,
    private val callback: SectionCallback
) : RecyclerView.ItemDecoration() {

    interface SectionCallback {
        fun isSectionHeader(position: Int): Boolean
        fun getSectionTitle(position: Int): CharSequence
    }

    private val background = Paint().apply { color = Color.rgb(0xEE, 0xEE, 0xEE) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows being removed or not yet bound report NO_POSITION and get no band.
        if (position != RecyclerView.NO_POSITION && callback.isSectionHeader(position)) outRect.top = headerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The text is 45% of the band height: a 40-pixel band gets 18-pixel text.
        text.textSize = headerHeight * 0.45f
        var previousTitle: CharSequence? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = callback.getSectionTitle(position)
            val isHeader = callback.isSectionHeader(position)
            if (!isHeader && !(sticky && i == 0)) continue
            // A title equal to the one just drawn is skipped, so a pinned title and its own
            // section's header are not both painted; empty titles are skipped too.
            if (title == previousTitle || title.isEmpty()) continue
            previousTitle = title
            // The band sits directly above the row, in the space getItemOffsets reserved.
            var top = child.top - headerHeight
            if (sticky && i == 0) top = maxOf(0, top).let { t ->
                val next = (1 until parent.childCount).map { parent.getChildAt(it) }
                    .firstOrNull { parent.getChildAdapterPosition(it).let { p -> p != RecyclerView.NO_POSITION && callback.isSectionHeader(p) } }
                // With a 40-pixel band and the next header row at top 70, the limit is 70 - 80 =
                // -10. The pinned title then slides 10 pixels off the top while that header's own
                // band arrives.
                if (next != null) minOf(t, next.top - 2 * headerHeight) else t
            }
            c.drawRect(0f, top.toFloat(), parent.width.toFloat(), (top + headerHeight).toFloat(), background)
            // The text starts 40% of the band height in from the left padding, with its baseline
            // at 65% of the band height.
            c.drawText(title.toString(), parent.paddingLeft + headerHeight * 0.4f, top + headerHeight * 0.65f, text)
        }
    }
}
