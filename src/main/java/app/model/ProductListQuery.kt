/*
 * Product list state plus a nullable reference; the remaining arguments go unchanged to
 * ProductListState's constructor.
 */
package app.model

class ProductListQuery(
	val reference: String?,
	totalCount: Int,
	productList: List<Product>,
	filterList: List<Filter2>,
	sort: ProductSortOrder,
	onlyOnline: Boolean,
	appliedFilter: Suggestion?
) : ProductListState(totalCount, productList, filterList, sort, onlyOnline, appliedFilter)
