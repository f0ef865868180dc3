/*
 * Lists filter options in a RecyclerView, and each row shows a label, a formatted result count and
 * a check mark. A tap flips isSelected directly on the item's view model, so selection state lives
 * in the list handed to the adapter and not in the adapter itself.
 */
package com.torleria.view.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewItemSearchFilterBinding
import com.torleria.R
import com.torleria.viewmodel.search.SearchFilterItemViewModel

class SearchFilterAdapter(private val searchFilterList: List<SearchFilterItemViewModel>) :
    RecyclerView.Adapter<SearchFilterAdapter.SearchFilterViewHolder>() {
    override fun getItemCount(): Int {
        return searchFilterList.size
    }

    override fun onBindViewHolder(holder: SearchFilterViewHolder, position: Int) {
        // The whole list is passed as well, but bind never reads it.
        holder.bind(searchFilterList[position], searchFilterList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFilterViewHolder {
        return SearchFilterViewHolder(
            ViewItemSearchFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class SearchFilterViewHolder(private val binding: ViewItemSearchFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            searchFilterItemViewModel: SearchFilterItemViewModel,
            searchFilterList: List<SearchFilterItemViewModel>
        ) {
            binding.filterItemLabel.text = searchFilterItemViewModel.label
            binding.filterItemCount.text = binding.root.context.getString(
                R.string.searchFilterCountResult,
                searchFilterItemViewModel.resultCount.toString()
            )
            // The listener is set again on every bind, so a recycled row toggles the item now
            // bound to it and not the item it showed before.
            binding.root.setOnClickListener {
                searchFilterItemViewModel.isSelected = !searchFilterItemViewModel.isSelected
                setCheckVisible(searchFilterItemViewModel.isSelected)
            }
            // Applies the check state on each bind, because a recycled row may still show the
            // previous item's state.
            setCheckVisible(searchFilterItemViewModel.isSelected)
        }

        private fun setCheckVisible(visible: Boolean) {
            // INVISIBLE rather than GONE keeps the check mark's layout space while it is hidden.
            binding.filterSelectedState.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
