package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.source.user.UserDatabase
import io.reactivex.q0_2
import app.model.Product

internal class CustomerIdFetch(
    private val userSharedPref: UserDatabase,
    private val productId: String,
    private val productSourceApi: ProductSourceAPI
) :
    (PDBService) -> q0_2<out List<Product>> {

    override fun invoke(service: PDBService): q0_2<out List<Product>> {
        // blockingGet reads the customer id on the calling thread while invoke runs, before
        // anything is subscribed.
        return service.getCustomer(userSharedPref.getCustomerId().blockingGet())
            .b0 { customer ->
                service.getLinkedSales(customer.data.storeUid, productId)
                    .b0 { resultProductList ->
                        productSourceApi.fetchProductListImages(resultProductList.data)
                            .t0 { ProductMapper.mapProducts(resultProductList.data, it.first, it.second) }
                    }
            }
    }

}
