/*
 * Fetches one product's stock in other stores. It builds a service from the user's credentials,
 * asks that service for nearby stock of the held product id, and maps each returned entry to the
 * app's stock model.
 */
package com.torleria.data.source.product

import session.UserSession
import app.model.ProductStockOtherStore
import com.torleria.data.PDBService
import com.torleria.data.model.web.StockProductOtherStoreMapper
import io.reactivex.SingleSource

internal class StockFromStoreFetcher (private val productId: String) :
    Function1<UserSession.UserCredentials, SingleSource<List<ProductStockOtherStore>?>> {
    /**
     * Failures in building the service or in the request still reach the subscriber as errors,
     * because flatMap passes them on; only a non-200 status becomes an empty list.
     */
    override fun invoke(user: UserSession.UserCredentials) =
        PDBService.Factory.createWithCredentials(user.username, user.password)
            .flatMap { it.getNearStock(productId) }
            .map {
                // Any status other than 200 gives an empty list rather than an error.
                if (it.status == 200) it.data.map { stock -> StockProductOtherStoreMapper.toStockModel(stock) }
                else emptyList()
            }
}
