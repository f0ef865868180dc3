/*
 * Provides options carrying a required enabled switch alongside the unchanged base settings.
 */
package app.options

import app.model.ProductSortOrder

/**
 * enabled must always be given. The other parameters keep the base defaults and are forwarded
 * positionally to BaseOptions.
 */
class EnabledOptions(
    val enabled: Boolean,

    headers: List<Pair<String, String>>? = null,
    scope: ProductSortOrder? = null,

    code: Int = FilterFlag.ALL.flag,
    compact: Boolean = false,

    strict: Boolean = false,
    verbose: Boolean = false,

    minimum: Int? = null,
    maximum: Int? = null,
): BaseOptions(headers, scope, code, compact, strict, verbose, minimum, maximum)
