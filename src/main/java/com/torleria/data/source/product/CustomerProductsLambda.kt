/*
 * Adapts PDBService.getCustomer into an Int-to-SingleSource function, so a customer id can be
 * turned into a customer-information request inside an Rx chain.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi

import io.reactivex.SingleSource

internal class CustomerProductsLambda(
    private val service: PDBService
) : (Int) -> SingleSource<out ApiResponse<UserInformationApi>> {
    override fun invoke(customerId: Int):
            SingleSource<out ApiResponse<UserInformationApi>> {
        // The call goes straight to the service, with no caching or transformation.
        return service.getCustomer(customerId)
    }
}
