/*
 * Checkout callback that does nothing with a product search response; invoke and
 * onCheckoutResponse both just return Unit.
 */
package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI

object NoOpCheckoutResponseHandler : (ApiResponse<SearchProductAPI>) -> Unit {
    override fun invoke(response: ApiResponse<SearchProductAPI>) = onCheckoutResponse(response)

    fun onCheckoutResponse(response: ApiResponse<SearchProductAPI>) = Unit
}
