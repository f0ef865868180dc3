/*
 * Holds product ids and, given a PDBService, requests images for all of them in one call, joining
 * the ids with commas, so ids 12 and 34 are sent as "12,34".
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class ProductIdListQuery (private val productIdList: List<String>) : Function1<PDBService, SingleSource<HashMap<String, List<String>>>> {
    override fun invoke(service: PDBService) =
        service.getProductImagesList(productIdList.joinToString(","))
}
