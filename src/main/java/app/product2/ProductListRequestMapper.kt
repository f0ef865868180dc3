/*
 * Turns a product list input into the options object a product search takes, choosing the options
 * class by the input's subtype. Each branch converts filters with SearchFilterMapper and the sort
 * code with ProductSortOrderMapper. It then passes the subtype's own key alongside them: query and
 * category, domain, keyword or enabled flag. Branches forward different amounts of data. The
 * keyword and tint inputs drop the stock, availability and price fields.
 */
package app.product2

import app.model.ProductSortOrderMapper
import app.options.BaseOptions
import app.options.DefaultOptions
import app.options.DefaultSearchParams
import app.options.DomainOptions
import app.options.EnabledOptions
import app.options.FilterFlag
import app.options.NamedOptions
import app.options.PairOptions
import app.search2.SearchFilterMapper

/**
 * The when needs no else branch because the input is sealed, so a new subtype fails to compile
 * until it gets a branch here. ProductListAllInput ignores every field and yields default params.
 * A null typeId falls back to ALL, and a null sort leaves sortedBy null.
 */
fun toProductRequest(input: ProductListInput): BaseOptions {
    // Arguments are passed by position, so each list must follow the parameter order of its
    // options class. Null filters reach PairOptions and EnabledOptions as an empty list.
    // DomainOptions, NamedOptions and DefaultOptions receive them as null.
    return when (input) {
        is QuerySearchFilterViewModel -> PairOptions(
                input.query,
                input.categoryCode,
                input.filters?.let {
                    // toFilterList runs only when filters is non-null. A non-null empty list is
                    // still passed through it, and its result is used as is.
                    SearchFilterMapper.toFilterList(it)
                } ?: listOf(),
                input.sort?.let { ProductSortOrderMapper.fromValue(it) },
                input.typeId ?: FilterFlag.ALL.flag,
                input.isPromotionOnly,
                input.isInStockOnly,
                input.isAvailableOnly,
                input.minPrice,
                input.maxPrice
        )
        is DomainSearchFilterViewModel -> DomainOptions(
                input.domainId,
                input.filters?.let { SearchFilterMapper.toFilterList(it) },
                input.sort?.let { ProductSortOrderMapper.fromValue(it) },
                input.typeId ?: FilterFlag.ALL.flag,
                input.isPromotionOnly,
                input.isInStockOnly,
                input.isAvailableOnly,
                input.minPrice,
                input.maxPrice,
        )
        is KeywordFilterViewModel -> NamedOptions(
                input.keyword,
                input.filters?.let { SearchFilterMapper.toFilterList(it) },
                input.sort?.let { ProductSortOrderMapper.fromValue(it) },
                input.typeId ?: FilterFlag.ALL.flag,
                input.isPromotionOnly
        )
        is ProductListFlagInput -> EnabledOptions(
                input.isEnabled,
                input.filters?.let { SearchFilterMapper.toFilterList(it) } ?: listOf(),
                input.sort?.let { ProductSortOrderMapper.fromValue(it) },
                input.typeId ?: FilterFlag.ALL.flag,
                input.isPromotionOnly,
                input.isInStockOnly,
                input.isAvailableOnly,
                input.minPrice,
                input.maxPrice
        )
        is ProductListAllInput -> DefaultSearchParams()
        is TintFilterViewModel -> DefaultOptions(
                input.filters?.let { SearchFilterMapper.toFilterList(it) },
                input.sort?.let { ProductSortOrderMapper.fromValue(it) },
                input.typeId ?: FilterFlag.ALL.flag,
                input.isPromotionOnly
        )
    }
}
