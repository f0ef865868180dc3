/*
 * Wraps the product detail found under the JSON key _source; it may be null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class ProductAPI(
        @SerializedName("_source") val source: ProductDetailAPI?
) {
    override fun toString() = "ProductAPI(productDetailAPI=$source)"
}
