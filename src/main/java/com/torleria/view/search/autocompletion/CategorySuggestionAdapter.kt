/*
 * Renders a mixed list of autocomplete entries and puts a French section header above the first
 * entry of each of three types. A tap on an entry becomes a search call that carries an analytics
 * type label. On every bind the view holder reads the adapter's whole current list, so it can tell
 * whether its own position is the first of its type.
 */
package com.torleria.view.search.autocompletion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentSearchItemBinding
import app.model.AutoComplete
import com.torleria.view.extensions.show

/**
 * launchSearch receives three values in this order: the entry id, its label and the analytics type
 * label.
 */
class CategorySuggestionAdapter(private val launchSearch: (String, String, String) -> Unit) :
    ListAdapter<AutoComplete, CategorySuggestionAdapter.CategorySuggestionViewHolder>(CategoryDiffUtil.diffCallback) {

    inner class CategorySuggestionViewHolder(private val binding: RecentSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Shows the section header on the first item of each type
        private fun setCollapsableLayout(
            autoCompleteList: List<AutoComplete>,
            sectionHeader: String
        ) {
            // The header rule works on types in list order. For example, types [family, family,
            // category, brand] show headers at positions 0, 2 and 3 only, and type range never
            // gets one. The header is hidden first because a recycled holder may still show a
            // header from an earlier position.
            val autoCompleteIndexFound =
                autoCompleteList.indexOfFirst { autoComplete -> autoComplete.type == sectionHeader }
            binding.constraint.visibility = View.GONE
            when (sectionHeader) {
                "family" -> {
                    if (autoCompleteIndexFound == bindingAdapterPosition) {
                        binding.constraint.show()
                        binding.textView.text = "CATEGORIES"
                    }
                }
                "category" -> {
                    if (autoCompleteIndexFound == bindingAdapterPosition) {
                        binding.constraint.show()
                        binding.textView.text = "SUGGESTIONS DE RECHERCHE"
                    }
                }
                "brand" -> {
                    if (autoCompleteIndexFound == bindingAdapterPosition) {
                        binding.constraint.show()
                        binding.textView.text = "MARQUES"
                    }
                }
            }
        }

        /**
         * Entries with a label show that label; if the label is null or empty, the key is shown.
         * For an entry with neither, the text and the header are left as the previous bind set
         * them.
         */
        fun bind(autoComplete: AutoComplete, categories: List<AutoComplete>) {
            if (!autoComplete.label.isNullOrEmpty()) {
                setCollapsableLayout(categories, autoComplete.type)
                binding.searchLabel.text = autoComplete.label
            } else if (!autoComplete.key.isNullOrEmpty()) {
                setCollapsableLayout(categories, autoComplete.type)
                binding.searchLabel.text = autoComplete.key
            }
            binding.searchLabel.setOnClickListener {
                // The click listener is replaced on each bind. Types other than brand, range,
                // family and category do nothing on tap. For example, a brand entry with id 7
                // calls launchSearch("7", label, "marque").
                when (autoComplete.type) {
                    "brand" -> launchSearch(
                        autoComplete.id.toString(),
                        autoComplete.label.toString(),
                        "marque"
                    )
                    "range" -> launchSearch(
                        autoComplete.id.toString(),
                        autoComplete.label.toString(),
                        "mot cl\u00e9"
                    )
                    "family",
                    "category" -> launchSearch(
                        autoComplete.id.toString(),
                        autoComplete.label.toString(),
                        "cat\u00e9gorie de produit"
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CategorySuggestionViewHolder, position: Int) {
        // currentList is the list last submitted, so header positions are worked out against what
        // is on screen.
        holder.bind(getItem(position), currentList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategorySuggestionViewHolder {
        val view = RecentSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategorySuggestionViewHolder(view)
    }
}
