/*
 * Gson maps "products" to response and "productsTotal" to count. onlyOnline carries
 * @Expose(serialize = false), so Gson leaves it out when writing if Expose is honoured.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductCatalogListResponseAPI(
	@SerializedName("facets") val facets: List<Facet>,
	@SerializedName("sort")var sort: String?,
	@SerializedName("aggregations") var aggregations: Map<String, AggregationItem>,
	@SerializedName("products") val response: List<CatalogProductAPI>,
	@SerializedName("productsTotal") val count: Int,
	@Expose(serialize = false) var onlyOnline: Boolean
)
