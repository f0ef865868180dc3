/*
 * Adds the same bottom gap under every row of a RecyclerView, converted from dp to pixels once.
 */
package com.torleria.view.login

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The space below each password rule of the checklist, given in dp.
 */
class RequirementItemDecoration(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {
    /**
     * For example, 3 dp at density 2.75 gives 8.25, which toInt truncates to 8 px.
     */
    private val spacing = (spacingDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so the last row gets the gap too.
        outRect.bottom = spacing
    }
}
