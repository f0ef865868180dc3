/*
 * Renders one row per filter group, each with its own TintFilterItemAdapter of values. A shared
 * four-slot list, filtersSelected, holds the chosen value per row index. The outer adapter hands
 * this same list to every view holder. A row's selection writes its slot at the holder's adapter
 * position. The whole list goes to the FilterListener after each change and each bind.
 */
package com.torleria.view.tintable.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewTintFilterBinding
import com.torleria.R
import androidx.core.content.ContextCompat.getDrawable

class TintFilterAdapter(
    private val filters: List<Pair<String, List<String>>>,
    private val onFilterSelected: FilterListener
)
    : RecyclerView.Adapter<TintFilterAdapter.TintFilterViewHolder>()
{
    // One selected value per filter row
    private val filtersSelected = mutableListOf<String?>(null, null, null, null)

    class TintFilterViewHolder(
        private val binding: ViewTintFilterBinding,
        private val filtersSelected: MutableList<String?>,
        private val onFilterSelected: FilterListener
    )
        : RecyclerView.ViewHolder(binding.root)
    {

        private fun setFilter(filter: String?)
        {
            // For example, picking a value in the row at position 2 writes slot 2, and null clears
            // it. The listener always receives the shared list, not a copy.
            filtersSelected[adapterPosition] = filter
            onFilterSelected.onFiltersChanged(filtersSelected)
        }

        fun bindFilter(filters: Pair<String, List<String>>)
        {
            // A new inner adapter is made on each bind, so a rebound row starts with no
            // highlighted value even if its slot still holds one.
            binding.destinationList.adapter =
                TintFilterItemAdapter(filters.second, ::setFilter)

            val titleView = binding.title
            // The group key picks the icon and title, and the title capitalises the key, for
            // example "support" becomes "Support". "resin" shows "Résine", and any other key
            // throws.
            when (filters.first) {
                "destination" -> {
                    binding.picto.setImageDrawable(getDrawable(itemView.context, R.drawable.ic_home_black_24dp))
                    titleView.text = filters.first.replaceFirstChar { it.uppercase() }
                }
                "support" ->{
                    binding.picto.setImageDrawable(getDrawable(itemView.context, R.drawable.ic_support_picto))
                    titleView.text = filters.first.replaceFirstChar { it.uppercase() }
                }
                "aspect" ->{
                    binding.picto.setImageDrawable(getDrawable(itemView.context, R.drawable.ic_aspect_picto))
                    titleView.text = filters.first.replaceFirstChar { it.uppercase() }
                }
                "resin" ->{
                    binding.picto.setImageDrawable(getDrawable(itemView.context, R.drawable.ic_resin_picto))
                    titleView.text = "résine".replaceFirstChar { it.uppercase() }
                }
                else -> throw Exception()
            }
        }
    }

    override fun onBindViewHolder(holder: TintFilterViewHolder, position: Int)
    {
        holder.bindFilter(filters[position])
        // Reports the selection on every bind, so the listener gets the list even before any
        // click.
        onFilterSelected.onFiltersChanged(filtersSelected)

    }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TintFilterViewHolder {
        return TintFilterViewHolder(
            ViewTintFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            filtersSelected,
            onFilterSelected
        )
    }


}
