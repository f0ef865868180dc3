package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductApi

/**
 * Success callback that does nothing with the search response.
 */
object OrderEmptySuccess : (ApiResponse<SearchProductApi>) -> Unit {
    override fun invoke(searchResponse: ApiResponse<SearchProductApi>) {
    }
}
