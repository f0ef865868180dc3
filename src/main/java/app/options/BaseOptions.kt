/*
 * Holds the shared option set that the option classes below inherit and extend with their own
 * fields.
 */
package app.options

import app.model.ProductSortOrder

/**
 * code defaults to FilterFlag.ALL's flag. compact, strict and verbose default to false, and
 * minimum and maximum to null.
 */
abstract class BaseOptions(
    val headers: List<Pair<String, String>>? = null,
    val scope: ProductSortOrder? = null,

    val code: Int = FilterFlag.ALL.flag,
    val compact: Boolean = false,
    val strict: Boolean = false,
    val verbose: Boolean = false,

    val minimum: Int? = null,
    val maximum: Int? = null
)
