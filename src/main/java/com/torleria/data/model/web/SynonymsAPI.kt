/*
 * Gson model grouping synonym lists by kind, with one list for brands and one for categories.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SynonymsAPI(
    @SerializedName("brand")
    val brands: List<BrandSynonymsAPI>,
    @SerializedName("category")
    val category: List<CategorySynonymsAPI>
)
