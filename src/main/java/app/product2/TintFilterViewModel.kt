package app.product2

import app.options.FilterFlag
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * Class extended from [ProductListInput] to handle the Tint search filter.
 * @property tintFilters [List]<[String]> the current selected (if any) criteria value (s) to cross with tint products
 */
class TintFilterViewModel(
    val tintFilters: List<String>,
    filters: List<SearchFilterViewModel>? = null,
    typeId: Int? = null,
    sort: Int = FilterFlag.ALL.flag,
    isAvailableOnly: Boolean = false,
    isPromotionOnly: Boolean = false,
    isInStockOnly : Boolean,
    minPrice: Int? = null,
    maxPrice: Int? = null
) : ProductListInput(
    filters = filters,
    typeId = typeId,
    sort = sort,
    isAvailableOnly = isAvailableOnly,
    isInStockOnly = isInStockOnly,
    isPromotionOnly = isPromotionOnly,
    minPrice = minPrice,
    maxPrice = maxPrice
)
