/*
 * Pairs a nullable mobile CMS string with the store offer's product search result.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class StoreOfferProductListResponse(
    @SerializedName("cms_mobile")
    val cmsMobile: String?,
    @SerializedName("search")
    val search: ProductListResponseAPI
)
