package cache

/** A job domain or range of the category tree, as the search cache keeps it to find a searched keyword's place. */
data class NomenclatureItem(val rangeId: String, val label: String, val depth: Int?, val autoCompleteLabel: String, val color: Int)
