/*
 * Lists recent search strings, one row each, using the same row layout as the category
 * suggestions. Tapping a row hands its text to onClick. The diff callback treats equal strings as
 * the same item.
 */
package com.torleria.view.search.autocompletion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.RecentSearchItemBinding

class RecentSearchAdapter(private val onClick: ((String) -> Unit)) :
    ListAdapter<String, RecentSearchViewHolder>(RecentSearchDiffUtil.diffCallback) {

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentSearchViewHolder {
        val view = RecentSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecentSearchViewHolder(view)
    }
}
