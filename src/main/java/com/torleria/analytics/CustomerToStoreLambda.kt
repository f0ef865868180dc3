package com.torleria.analytics

import com.torleria.data.WebService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.StoreDetailApi
import com.torleria.data.model.web.UserInformationApi
import io.reactivex.q0_2

/**
 * Chains the customer response into a store request keyed by its storeUid. Nothing is logged here.
 */
class CustomerToStoreLambda(private val service: WebService) :
    (ApiResponse<UserInformationApi>) -> q0_2<out ApiResponse<StoreDetailApi>> {
    override fun invoke(customerResponse: ApiResponse<UserInformationApi>): q0_2<out ApiResponse<StoreDetailApi>> =
        service.getStore(customerResponse.data.storeUid)
}
