/*
 * Provides an options variant whose only difference from the base is the compact default.
 */
package app.options

import app.model.ProductSortOrder

/**
 * compact defaults to true here. Every argument is forwarded positionally, so the order must match
 * the BaseOptions constructor.
 */
class DefaultOptions(
    headers: List<Pair<String, String>>? = null,
    scope: ProductSortOrder? = null,

    code: Int = FilterFlag.ALL.flag,
    compact: Boolean = true,
    
    strict: Boolean = false,
    verbose: Boolean = false,

    minimum: Int? = null,
    maximum: Int? = null
): BaseOptions(headers, scope, code, compact, strict, verbose, minimum, maximum)
