/*
 * Provides options with an optional name and a reduced set of base settings.
 */
package app.options

import app.model.ProductSortOrder

/**
 * Only headers, scope, code and compact are forwarded. strict and verbose stay false, and minimum
 * and maximum stay null from BaseOptions defaults.
 */
class NamedOptions(
    val name: String? = null,
    headers: List<Pair<String, String>>? = null,
    scope: ProductSortOrder? = null,

    code: Int = FilterFlag.ALL.flag,
    compact: Boolean = false
): BaseOptions(headers, scope, code, compact)
