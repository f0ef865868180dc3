/*
 * Shows brand logos and names in a RecyclerView and filters them by name. submitList keeps a full
 * copy in items, while filter results go through submitFiltered, which leaves that copy untouched,
 * so each filter pass searches the whole list and not the last result. onSelectionChanged tells
 * the host whether a filter found any match. Rows respond to taps only when isFavorision is set.
 */
package com.torleria.view.brand.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.home.BrandItemViewModel

import app.databinding.ViewItemStoreBrandBinding

class BrandItemAdapter(
        private val itemClick: (BrandItemViewModel) -> Unit)
    : ListAdapter<BrandItemViewModel, BrandItemAdapter.BrandItemViewHolder>(BrandItemDiff.callback), Filterable {

    /**
     * Full unfiltered list that every filter pass searches; only submitList changes it.
     */
    private val items : MutableList<BrandItemViewModel>

    /**
     * List last shown or last filter result; onBindViewHolder resets it from the adapter on each
     * bind.
     */
    private var currentList : List<BrandItemViewModel>

    init {
        items = ArrayList()
        currentList = emptyList()
    }

    override fun submitList(list: List<BrandItemViewModel>?) {
        // Clears before copying, so a null list leaves items empty and nothing is shown.
        items.clear()
        list?.let { items.addAll(it) }
        super.submitList(list)
    }

    /**
     * Shows a filter result without touching items; sending it through submitList would replace
     * the full list with the subset, and clearing the search could no longer bring back hidden
     * brands.
     */
    private fun submitFiltered(list: List<BrandItemViewModel>) {
        super.submitList(list)
    }

    /**
     * Called after each filter pass with true when matches exist and false otherwise; the default
     * does nothing.
     */
    var onSelectionChanged: (Boolean) -> Unit = { }

    override fun onBindViewHolder(holder: BrandItemViewHolder, position: Int) {
        // Each bind replaces currentList with the list last shown, which holds any filtered
        // result.
        this.currentList = super.getCurrentList()
        val item = this.getItem(position)
        if (position < currentList.size) {
            holder.bind(item)

            // Holders are recycled, so the other branch must remove the listener and clickability,
            // or a holder reused from a tappable row would keep that row's click.
            if (item.isFavorision) {
                holder.itemView.setOnClickListener { itemClick(item) }
            } else {
                holder.itemView.setOnClickListener(null)
                holder.itemView.isClickable = false
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BrandItemViewHolder(ViewItemStoreBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class BrandItemViewHolder(private val binding: ViewItemStoreBrandBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(activityDomainViewModel: BrandItemViewModel) {
            // Clears any pending load on the recycled ImageView first, so an earlier request
            // cannot finish into this row after the new one starts.
            GlideHelper.getRequestManager(itemView.context).clear(binding.logoStoreBrand)
            GlideHelper.getRequestManager(itemView.context).load(activityDomainViewModel.logoUrl).into(binding.logoStoreBrand)
            binding.nameStoreBrand.text = activityDomainViewModel.name
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun convertResultToString(resultValue: Any?): CharSequence {
                return super.convertResultToString(resultValue)
            }

            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                // A blank constraint returns every item; otherwise "ad" keeps both "Adidas" and
                // "Nomad", since the match ignores case and may fall anywhere in the name.
                currentList = if (constraint.isNullOrBlank()) {
                    items
                } else {
                    items.filter {
                        it.name.contains(constraint.toString(), ignoreCase = true)
                    }
                }
                val results = FilterResults()
                results.values = currentList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filteredResults = results?.values as List<BrandItemViewModel>
                // When nothing matches, the rows already on screen stay as they are and only the
                // callback receives false.
                if(filteredResults.isNotEmpty()) {
                    currentList = filteredResults
                    submitFiltered(filteredResults)
                    onSelectionChanged(true)
                }
                else {
                    onSelectionChanged(false)
                }
                // Rows redraw from getItem, which reads the list last shown.
                notifyDataSetChanged()
            }
        }
    }
}
