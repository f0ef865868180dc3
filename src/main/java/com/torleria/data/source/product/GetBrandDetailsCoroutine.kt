/*
 * Returns (brandCode, logoUrl, isClickable) from the first brand the service returns. A blank code
 * skips the call and yields (null, null, false).
 */
package com.torleria.data.source.product

import com.torleria.data.ApiService

suspend fun getBrandDetailsCoroutine(brandCode: String, service: ApiService): Triple<String?, String?, Boolean> {
    if (brandCode.isBlank()) return Triple(null, null, false) // brandCode, logoUrl, isClickable
    return with(service.getBrand(brandCode).data) {
        if (isEmpty()) Triple(brandCode, null, false)
        else Triple(
            brandCode,
            this[0].imageUrl,
            this[0].isClickable
        )
    }
}
