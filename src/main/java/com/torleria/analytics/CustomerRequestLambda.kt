/*
 * Adapts PDBService.getCustomer to a plain function from customer id to a single response, so the
 * lookup can be passed wherever that function type is expected.
 */
package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi
import com.torleria.data.PDBService
import io.reactivex.SingleSource

class CustomerRequestLambda(private val service: PDBService) :
    (Int) -> SingleSource<out ApiResponse<UserInformationApi>> {
    override fun invoke(customerId: Int): SingleSource<out ApiResponse<UserInformationApi>> =
        service.getCustomer(customerId)
}
