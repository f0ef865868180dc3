/*
 * Loads strategy data for a list of products in one store. It opens a PDBService with the session
 * username and password, then lets ProductIdListFetcher query every id for the given store id.
 */
package com.torleria.data.source.product

import app.model.ProductStrategy
import com.torleria.data.PDBService
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.SingleSource
import session.UserSession

class ProductListByStore(
    private val userCredentials: UserSession.UserCredentials,
    private val productIdList: List<String>
) : (Int) -> SingleSource<out List<ProductStrategy>> {

    /**
     * mapServiceErrors wraps both service creation and the fetch, so errors from either step are
     * mapped.
     */
    override fun invoke(storeId: Int): SingleSource<out List<ProductStrategy>> =
        PDBService.createWithCredentials(userCredentials.username, userCredentials.password)
            .flatMap(ProductIdListFetcher(productIdList, storeId))
            .mapServiceErrors()
}
