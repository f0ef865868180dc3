package app.product2

import app.options.FilterFlag
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * Only isInStockOnly has no default, so every caller must state it. Query and categoryId may both
 * be null.
 */
class QuerySearchFilterViewModel(
    val query: String? = null,
    val categoryCode: String? = null,
    filters: List<SearchFilterViewModel>? = null,
    typeId: Int? = null,
    filterFlag: Int = FilterFlag.ALL.flag,
    isAvailableOnly: Boolean = false,
    isPromotionOnly: Boolean = false,
    isInStockOnly: Boolean,
    minPrice: Int? = null,
    maxPrice: Int? = null
) : ProductListInput(
    filters = filters,
    typeId = typeId,
    categoryId = filterFlag,
    isAvailableOnly = isAvailableOnly,
    isInStockOnly = isInStockOnly,
    isPromotionOnly = isPromotionOnly,
    minPrice = minPrice,
    maxPrice = maxPrice
)
