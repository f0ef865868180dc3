package app.product2

import app.model.ProductSortOrder
import com.torleria.viewmodel.search.SearchFilterViewModel

/**
 * The products of a domain or category: domainId and the availability flags are required; the
 * sort, filters and price bounds pass on to ProductListInput.
 */
class DomainSearchFilterViewModel(
    val domainId: String,
    filters: List<SearchFilterViewModel>? = null,
    sort: Int = ProductSortOrder.DEFAULT.value,
    onlyOnline: Boolean,
    deliveryAvailable: Boolean,
    inStoreStockAvailability: Boolean,
    minPrice: Int? = null,
    maxPrice: Int? = null
) : ProductListInput(
    filters = filters,
    sort = sort,
    isPromotionOnly = onlyOnline,
    isAvailableOnly = deliveryAvailable,
    isInStockOnly = inStoreStockAvailability,
    minPrice = minPrice,
    maxPrice = maxPrice
)
