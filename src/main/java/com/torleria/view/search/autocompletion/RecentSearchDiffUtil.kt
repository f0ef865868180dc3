/*
 * Diffs recent search strings by value, so an unchanged string keeps its row and equal strings
 * count as the same item.
 */
package com.torleria.view.search.autocompletion

import androidx.recyclerview.widget.DiffUtil

object RecentSearchDiffUtil {

    val diffCallback = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

}
