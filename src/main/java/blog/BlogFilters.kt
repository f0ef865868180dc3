package blog

/**
 * Model class for blog filters.
 *
 * @property id Unique identifier for the filter.
 * @property name User-friendly name or label for the filter.
 * @property isSelected Boolean indicating if the filter is currently selected.
 */
data class BlogFilters(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false,
)
