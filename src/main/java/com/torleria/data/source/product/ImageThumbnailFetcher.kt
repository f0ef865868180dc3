/*
 * Holds one product id and, once handed a PDBService, requests the image detail map for that
 * product from it.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class ImageThumbnailFetcher (private val productId: String) :
    Function1<PDBService, SingleSource<HashMap<String, List<String>>>> {
    override fun invoke(service: PDBService) = service.getProductImagesDetail(productId)
}
