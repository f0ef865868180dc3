package app.product2

import app.options.FilterFlag
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * Class extended from the [ProductListInput] to handle the filters apply on a product list with a keyword.
 * @property keyword [String]? the term to search for
 * @see [ProductListInput] for more details
 */
class KeywordFilterViewModel(
    val keyword: String? = null,
    filters: List<SearchFilterViewModel>? = null,
    typeId: Int? = null,
    sort: Int = FilterFlag.ALL.flag,
    isAvailableOnly: Boolean = false
) : ProductListInput(
    filters = filters,
    typeId = typeId,
    sort = sort,
    isAvailableOnly = isAvailableOnly
)
