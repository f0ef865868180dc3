/*
 * Downloads a product's file, with or without price, and returns its whole body as bytes.
 */
package com.torleria.data.source.product

import com.torleria.data.ApiService

suspend fun getProductFileCoroutine(withPrice: Boolean, productId: String): ByteArray {
    return ApiService.create()
        .getProductFile(withPrice, productId)
        .bytes()
}
