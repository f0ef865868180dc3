package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi
import com.torleria.data.WebService
import io.reactivex.q0_2

/**
 * Maps a customer id to the getCustomer request. The returned stream is not subscribed here.
 */
class CustomerRequestLambda(private val service: WebService) :
    (Int) -> q0_2<out ApiResponse<UserInformationApi>> {
    override fun invoke(customerId: Int): q0_2<out ApiResponse<UserInformationApi>> =
        service.getCustomer(customerId)
}
