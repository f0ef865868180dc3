package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductApi

/**
 * Accepts a checkout response and discards it, for callers that must pass a handler.
 */
object NoOpCheckoutResponseHandler : (ApiResponse<SearchProductApi>) -> Unit {
    override fun invoke(response: ApiResponse<SearchProductApi>) = onCheckoutResponse(response)

    fun onCheckoutResponse(response: ApiResponse<SearchProductApi>) = Unit
}
