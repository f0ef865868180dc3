/*
 * A holder exposing its root LinearLayout so the adapter can add cells.
 */
package com.torleria.view.comparator.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ComparatorViewHolder(
    view: LinearLayout
) : RecyclerView.ViewHolder(view) {
    val layout: LinearLayout = view
}
