/*
 * Gson reads a titled list of products into mutable fields.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class NamedProductBladeAPI(
	@SerializedName("title") var title: String,
	@SerializedName("products") var products: List<ProductAPI>
)
