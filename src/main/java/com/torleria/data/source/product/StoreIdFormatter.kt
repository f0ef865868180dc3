/*
 * Formats an int id as a store-scoped id through appendStoreId: with store 7, value 42 becomes
 * "42_7".
 */
package com.torleria.data.source.product

class StoreIdFormatter(private val userStoreId: Int): (Int) -> CharSequence {
    override fun invoke(value: Int): CharSequence = formatWithStoreId(value)

    fun formatWithStoreId(value: Int): CharSequence = appendStoreId(value.toString(), userStoreId)
}
