/*
 * Holds the search settings every product list input shares: filters, sort, type, three flags and
 * price bounds. Most default to null or false, but the type defaults to ALL.
 */
package app.product2

import app.options.FilterFlag
import com.torleria.viewmodel.search.SearchFilterViewModel

sealed class ProductListInput(
        val filters: List<SearchFilterViewModel>? = null,
        val sort: Int? = null,
        val typeId: Int? = FilterFlag.ALL.flag,
        val isPromotionOnly: Boolean = false,
        val isInStockOnly: Boolean = false,
        val isAvailableOnly: Boolean = false,
        val minPrice: Int? = null,
        val maxPrice: Int? = null
)
