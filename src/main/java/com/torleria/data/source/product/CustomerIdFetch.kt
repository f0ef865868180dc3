/*
 * Given a PDBService, it loads the stored customer, fetches the sales linked to that customer's
 * store and the product id, loads their images and maps the result to a Product list.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.source.user.UserDatabase
import io.reactivex.SingleSource
import app.model.Product

internal class CustomerIdFetch(
    private val userSharedPref: UserDatabase,
    private val productId: String,
    private val productSourceApi: ProductSourceAPI
) :
    (PDBService) -> SingleSource<out List<Product>> {

    override fun invoke(service: PDBService): SingleSource<out List<Product>> {
        // blockingGet holds the calling thread until the stored customer id arrives, so invoke
        // itself blocks before any request is built.
        return service.getCustomer(userSharedPref.customerId.blockingGet())
            .flatMap { customer ->
                service.getLinkedSales(customer.data.storeUid, productId)
                    .flatMap { resultProductList ->
                        productSourceApi.fetchProductListImages(resultProductList.data)
                            .map { ProductMapper.toProducts(resultProductList.data, it.first, it.second) }
                    }
            }
    }

}
