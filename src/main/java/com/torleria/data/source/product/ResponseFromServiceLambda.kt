/*
 * Maps a PDBService to its last-purchased-products request, so a service emitted by an Rx chain
 * can be flatMapped straight into that call.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductAPI

import io.reactivex.SingleSource

internal object ResponseFromServiceLambda :
    (PDBService) -> SingleSource<out ApiResponse<List<ProductAPI>>> {
    override fun invoke(it: PDBService):
            SingleSource<out ApiResponse<List<ProductAPI>>> {
        return it.getLastPurchasedProducts()
    }

}
