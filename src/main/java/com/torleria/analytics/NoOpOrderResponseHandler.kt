package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductApi

/**
 * Accepts an order response and discards it, for callers that must pass a handler.
 */
object NoOpOrderResponseHandler : (ApiResponse<SearchProductApi>) -> Unit {
    override fun invoke(response: ApiResponse<SearchProductApi>) = onOrderResponse(response)

    fun onOrderResponse(response: ApiResponse<SearchProductApi>) = Unit
}
