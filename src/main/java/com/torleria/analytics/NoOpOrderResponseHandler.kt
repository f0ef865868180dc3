/*
 * Order callback that does nothing with a product search response; invoke and onOrderResponse both
 * just return Unit.
 */
package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI

object NoOpOrderResponseHandler : (ApiResponse<SearchProductAPI>) -> Unit {
    override fun invoke(response: ApiResponse<SearchProductAPI>) = onOrderResponse(response)

    fun onOrderResponse(response: ApiResponse<SearchProductAPI>) = Unit
}
