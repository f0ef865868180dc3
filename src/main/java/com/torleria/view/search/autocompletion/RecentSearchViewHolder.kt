/*
 * Binds one recent search string to a row. The whole row, not just the label, is clickable and
 * reports that string back.
 */
package com.torleria.view.search.autocompletion

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentSearchItemBinding

class RecentSearchViewHolder(private val binding: RecentSearchItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(recentSearch: String, onClick: (String) -> Unit) {
        binding.searchLabel.text = recentSearch
        binding.root.setOnClickListener {
            onClick(recentSearch)
        }
    }
}
