package app.product2

import com.torleria.viewmodel.search.SearchFilterViewModel

/** The products carrying a flag (the Roomvo visualiser's products), with the list's sort and filters. */
class ProductListFlagInput(
    val isEnabled: Boolean,
    appliedFilters: List<SearchFilterViewModel>?,
    sortValue: Int,
    onlyOnline: Boolean,
    deliveryAvailable: Boolean,
    inStoreStockAvailable: Boolean,
    priceRangeStart: Int?,
    priceRangeEnd: Int?
) : ProductListInput(
    filters = appliedFilters,
    sort = sortValue,
    isPromotionOnly = onlyOnline,
    isAvailableOnly = deliveryAvailable,
    isInStockOnly = inStoreStockAvailable,
    minPrice = priceRangeStart,
    maxPrice = priceRangeEnd
)

/** Every product: the list's own source decides which (the last seen ones). */
class ProductListAllInput : ProductListInput()
