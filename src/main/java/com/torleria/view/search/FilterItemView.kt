/*
 * Shows one search filter as a row with its title, the label of the first selected option and a ",
 * +N" count of any further selected options. The layout is inflated and a screen tag is logged to
 * analytics when the view is constructed. setFilter sets the title and then renders the selection,
 * while bind renders only the selection.
 */
package com.torleria.view.search

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ItemFilterBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.viewmodel.search.SearchFilterViewModel

class FilterItemView(context: Context) : FrameLayout(context) {
    private var binding: ItemFilterBinding? = null

    init {
        binding = ItemFilterBinding.inflate(LayoutInflater.from(context), this, true)
        AnalyticsTracker.getInstance().logTag(Screen(Screen2.SCREEN_SEARCH_SORT_CHILD))
    }

    private fun renderFilter(model: SearchFilterViewModel) {
        val selectedItem = model.items?.firstOrNull { it.isSelected }
        // Selected count minus one, so three selected items give 2 and show ", +2". The value is
        // null when items is null.
        val extraSelected = model.items?.count { it.isSelected }?.let { it - 1 }

        if (selectedItem != null) {
            binding?.filterViewSelectedLabel?.text = selectedItem.label
            binding?.filterViewSelectedLabel?.show()
            if (extraSelected != null && extraSelected > 0) {
                binding?.filterViewSelectedMoreIndicator?.show()
                binding?.filterViewSelectedMoreIndicator?.text = ", +$extraSelected"
            } else {
                binding?.filterViewSelectedMoreIndicator?.hide()
            }
        } else {
            // With no selected item, both selection labels are hidden, and only the title stays.
            binding?.filterViewSelectedMoreIndicator?.hide()
            binding?.filterViewSelectedLabel?.hide()
        }
    }

    fun bind(filter: SearchFilterViewModel) {
        renderFilter(filter)
    }

    fun setFilter(filter: SearchFilterViewModel) {
        binding?.filterViewLabel?.text = filter.title
        renderFilter(filter)
    }
}
