/*
 * Wraps PDBService.getCustomer as a function value from a customer id to a single
 * customer-information response, so it can be passed straight to RxJava operators.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi

import io.reactivex.SingleSource

internal class CustomerProductsFetchLambda(
    private val service: PDBService
) : (Int) -> SingleSource<out ApiResponse<UserInformationApi>> {
    override fun invoke(customerId: Int): SingleSource<out ApiResponse<UserInformationApi>> {
        // The id is forwarded unchanged, and no check is made on it here.
        return service.getCustomer(customerId)
    }
}
