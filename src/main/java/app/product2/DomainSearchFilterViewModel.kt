package app.product2

import app.options.FilterFlag
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * Here domainId and all three "only" flags are required. The remaining inputs pass unchanged to
 * ProductListInput.
 */
class DomainSearchFilterViewModel(
    val domainId: String,
    filters: List<SearchFilterViewModel>? = null,
    typeId: Int? = null,
    filterFlag: Int = FilterFlag.ALL.flag,
    isAvailableOnly: Boolean,
    isPromotionOnly: Boolean,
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
