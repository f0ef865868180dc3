/*
 * Builds a store-scoped product id: product "42" in store 7 becomes "42_7".
 */
package com.torleria.data.source.product

fun appendStoreId(productId: String, storeId: Int): String = "${productId}_$storeId"
