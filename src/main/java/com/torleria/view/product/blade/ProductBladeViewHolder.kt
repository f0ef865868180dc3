/*
 * Wraps the adapter's row LinearLayout and reapplies horizontal orientation and wrap-content
 * params in init, the same values that createLayout sets.
 */
package com.torleria.view.product.blade

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

internal class ProductBladeViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
    init {
        layout.orientation = LinearLayout.HORIZONTAL
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
