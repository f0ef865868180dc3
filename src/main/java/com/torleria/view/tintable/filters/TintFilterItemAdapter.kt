/*
 * Lists one filter group's values as buttons and allows at most one to be selected. selectedFilter
 * keeps the chosen value and currentView the button showing it. bindFilterName colours each button
 * from that state. The click handler toggles or moves the selection and reports it through
 * itemSelected, where null means nothing is chosen.
 */
package com.torleria.view.tintable.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import com.torleria.R

internal class TintFilterItemAdapter(
    private val filtersName: List<String>,
    private var itemSelected: (String?) -> Unit
)
    : RecyclerView.Adapter<TintFilterItemAdapter.TintFilterItemViewHolder>()
{
    /**
     * The button currently coloured as selected, or null. Because holders are recycled, it is
     * cleared when its button is rebound to a different value.
     */
    var currentView : View? = null

    /**
     * Compared by value, so duplicate names in filtersName would all show as selected.
     */
    private var selectedFilter: String? = null

    inner class TintFilterItemViewHolder(
        private val binding: FilterItemBinding
    )
        : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Resets a button to the unselected blackLight colour.
         */
        private fun deselectView(view: View)
        {
            val linearLayout = view.parent as LinearLayout
            (view as? TextView)?.setTextColor(itemView.context.resources.getColor(R.color.blackLight))


        }
        fun bindFilterName(filterName: String)
        {
            binding.filterButton.text = filterName
            // Restores the highlight on rebinding, since recycled buttons keep whatever colour
            // they last had.
            if (filterName == selectedFilter) {
                currentView = binding.filterButton
                binding.filterButton.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
            } else {
                if (currentView == binding.filterButton) currentView = null
                binding.filterButton.setTextColor(binding.root.context.resources.getColor(R.color.blackLight))
            }

            binding.filterButton.setOnClickListener { view ->

                binding.filterButton.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
                when (view) {
                    // Clicking the selected button again clears both fields and reports null.
                    // deselectView overrides the primary colour set just above.
                    currentView -> {
                        deselectView(view)
                        itemSelected(null)
                        currentView =  null
                        selectedFilter = null
                    }
                    else -> {
                        // Unselect what was previously selected
                        currentView?.let { deselectView(it) }
                        // And update
                        currentView = view
                        // For example, with A selected, clicking B turns A's button blackLight,
                        // makes B the currentView and selectedFilter, and itemSelected("B") writes
                        // B into the outer adapter's slot for this row.
                        selectedFilter = filterName
                        binding.filterButton
                            .setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary))
                        itemSelected(filterName)
                    }
                }

            }
        }
    }

    override fun onBindViewHolder(holder: TintFilterItemViewHolder, position: Int)
    {
        holder.bindFilterName(filtersName[position])
    }


    /**
     * One button per value in filtersName.
     */
    override fun getItemCount(): Int = filtersName.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TintFilterItemViewHolder
    {
        return TintFilterItemViewHolder(
            FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
