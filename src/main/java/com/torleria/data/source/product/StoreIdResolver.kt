/*
 * Looks up one product's stock at a store id supplied later. It builds a service from the held
 * credentials, requests stock for the product at that store, and copies the collection and
 * delivery values into ProductStock.
 */
package com.torleria.data.source.product

import session.UserSession
import app.model.ProductStock
import com.torleria.data.PDBService
import io.reactivex.Single
import io.reactivex.SingleSource

internal class StoreIdResolver (private val user: UserSession.UserCredentials, private val productId: String) :
    Function1<Int, SingleSource<ProductStock>> {
    /**
     * The store id is sent as text, so store 7 is requested as "7".
     */
    override fun invoke(storeId: Int) =
        PDBService.Factory.createWithCredentials(user.username, user.password)
            .flatMap { it.getProductStock(productId, storeId.toString()) }
            .flatMap {
                Single.just(
                    ProductStock(
                        productId,
                        it.data.stockCollectionValue,
                        it.data.stockDeliveryValue
                    )
                )
            }
}
