/*
 * Function object that takes a product search response; invoking it does nothing and returns.
 */
package com.torleria.analytics

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI

object ListEmptySuccess : (ApiResponse<SearchProductAPI>) -> Unit {
    override fun invoke(searchResponse: ApiResponse<SearchProductAPI>) {
    }
}
