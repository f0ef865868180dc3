package app.search2

import com.torleria.viewmodel.search.SearchFilterViewModel

/** The filter values the user chose, as (filter group, value) pairs for the search. */
object SearchFilterMapper {
    fun toFilterList(filters: List<SearchFilterViewModel>): List<Pair<String, String>> =
        filters.flatMap { group -> group.items.orEmpty().filter { it.isSelected }.map { group.id to it.id } }
}
