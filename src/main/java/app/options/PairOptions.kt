/*
 * Provides options carrying two optional string values plus the full set of base settings.
 */
package app.options

import app.model.ProductSortOrder

/**
 * firstValue and secondValue both default to null and are kept only here. The rest go to
 * BaseOptions positionally, so the parameter order must match.
 */
class PairOptions(
    val firstValue: String? = null,
    val secondValue: String? = null,

    headers: List<Pair<String, String>>? = null,
    scope: ProductSortOrder? = null,

    code: Int = FilterFlag.ALL.flag,
    compact: Boolean = false,
    strict: Boolean = false,
    verbose: Boolean = false,

    minimum: Int? = null,
    maximum: Int? = null,
): BaseOptions(headers, scope, code, compact, strict, verbose, minimum, maximum)
