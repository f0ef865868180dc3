/*
 * Fetches the thumbnail map for the given ids. Null ids give an empty map without a call.
 */
package com.torleria.data.source.product

import com.torleria.data.ApiService

suspend fun getImageThumbnailCoroutine(
        productIds: String?,
        service: ApiService
): HashMap<String, List<String>> {
    if (productIds == null) return hashMapOf()
    return service.getImageThumbnail(productIds)
}
