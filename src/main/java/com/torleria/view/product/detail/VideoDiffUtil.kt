/*
 * Supplies one shared DiffUtil callback for video link strings.
 */
package com.torleria.view.product.detail

import androidx.recyclerview.widget.DiffUtil

object VideoDiffUtil {

    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Identity and content are both plain string equality, so an edited link is diffed as
            // a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    fun getDiffCallback() = DIFF_CALLBACK
}
