/*
 * Asks for stock across several stores in one call by joining each store's readId() with commas.
 * For example, if readId() gives 3 and 7, the argument is "3,7".
 */
package com.torleria.data.source.cart

import app.model.Store
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import io.reactivex.SingleSource

internal class StoreIdsRequest(private val closestStore: List<Store>) :
    Function1<PDBService, SingleSource<out ApiResponse<HashMap<Int, Int>>>> {

    override fun invoke(service: PDBService): SingleSource<out ApiResponse<HashMap<Int, Int>>> {
        return service.getStockByStores(closestStore.map { it.readId() }.joinToString(","))
    }
}
