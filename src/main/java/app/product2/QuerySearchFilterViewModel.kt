package app.product2

import app.model.ProductSortOrder
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * A search by words, or by brand code: both may be null. The sort, filters, availability flags
 * and price bounds pass on to ProductListInput.
 */
class QuerySearchFilterViewModel(
    val query: String? = null,
    val categoryCode: String? = null,
    activatedFilters: List<SearchFilterViewModel>? = null,
    sort: Int = ProductSortOrder.DEFAULT.value,
    shouldDisplayOnlineOnly: Boolean = false,
    minPrice: Int? = null,
    maxPrice: Int? = null,
    isDeliveryAvailable: Boolean = false,
    isInStoreStockAvailability: Boolean = false
) : ProductListInput(
    filters = activatedFilters,
    sort = sort,
    isPromotionOnly = shouldDisplayOnlineOnly,
    isAvailableOnly = isDeliveryAvailable,
    isInStockOnly = isInStoreStockAvailability,
    minPrice = minPrice,
    maxPrice = maxPrice
)
