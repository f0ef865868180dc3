/*
 * Chains a customer lookup into a store lookup: it takes storeUid from a customer response and
 * returns the single that PDBService.getStore gives for that id.
 */
package com.torleria.analytics

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.StoreDetailApi
import com.torleria.data.model.web.UserInformationApi
import io.reactivex.SingleSource

class CustomerToStoreLambda(private val service: PDBService) :
    (ApiResponse<UserInformationApi>) -> SingleSource<out ApiResponse<StoreDetailApi>> {
    override fun invoke(customerResponse: ApiResponse<UserInformationApi>): SingleSource<out ApiResponse<StoreDetailApi>> =
        service.getStore(customerResponse.data.storeUid)
}
