/*
 * Store callback that does nothing with a store detail response; invoke and onStoreResponse both
 * just return Unit.
 */
package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.StoreDetailApi

object NoOpStoreResponseHandler : (ApiResponse<StoreDetailApi>) -> Unit {
    override fun invoke(response: ApiResponse<StoreDetailApi>) = onStoreResponse(response)

    fun onStoreResponse(response: ApiResponse<StoreDetailApi>) = Unit
}
