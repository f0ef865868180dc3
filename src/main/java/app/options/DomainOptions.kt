/*
 * Provides options bound to one required domain identifier, with every base setting passed
 * through.
 */
package app.options

import app.model.ProductSortOrder

/**
 * domainId has no default and lives only in this subclass. The remaining arguments go to
 * BaseOptions in constructor order.
 */
class DomainOptions(
    val domainId: String,
    headers: List<Pair<String, String>>? = null,
    scope: ProductSortOrder? = null,

    code: Int = FilterFlag.ALL.flag,
    compact: Boolean = false,
    strict: Boolean = false,
    verbose: Boolean = false,

    minimum: Int? = null,
    maximum: Int? = null
): BaseOptions(headers, scope, code, compact, strict, verbose, minimum, maximum)
