/*
 * Open snapshot of listed products, total count, filters, sort, online-only flag and applied
 * suggestion.
 */
package app.model

open class ProductListState(
    val totalCount: Int,
    val productList: List<Product>,
    val filterList: List<Filter2>,
    val sort: ProductSortOrder,
    val onlyOnline: Boolean,
    val appliedFilter: Suggestion?
)
