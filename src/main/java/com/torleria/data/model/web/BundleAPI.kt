/*
 * Gson model that reads a bundle's parent product from "_source".
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BundleAPI(
        @SerializedName("_source") val bundleParent: ProductDetailAPI,
)
