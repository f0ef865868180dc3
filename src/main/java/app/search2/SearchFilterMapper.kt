/*
 * Flattens chosen filter values into string pairs for a search. createFilterPairs drops null
 * values and keeps a fixed key order, so ("wall", null, "matt", null) gives paint_destination to
 * wall and paint_aspect to matt.
 */
package app.search2

import com.torleria.viewmodel.search.SearchFilterViewModel

/** The filter values the user chose, as (filter group, value) pairs for the search. */
object SearchFilterMapper {
    /**
     * Gives one (group id, item id) pair per selected item, in order; a null item list adds
     * nothing.
     */
    fun toFilterList(filters: List<SearchFilterViewModel>): List<Pair<String, String>> =
        filters.flatMap { group -> group.items.orEmpty().filter { it.isSelected }.map { group.id to it.id } }

    /** The paint search's chosen values (one a filter, null when none) as its search filters. */
    fun createFilterPairs(destination: String?, support: String?, aspect: String?, resin: String?): MutableList<Pair<String, String>> =
        listOf("paint_destination" to destination, "paint_support" to support, "paint_aspect" to aspect, "paint_resin" to resin)
            .mapNotNull { (key, value) -> value?.let { key to it } }.toMutableList()
}
