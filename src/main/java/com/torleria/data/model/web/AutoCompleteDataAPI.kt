package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Autocomplete results: products, categories, families and brands
 */
data class AutoCompleteDataAPI(
    @SerializedName("products") var products: MutableList<ProductAPI>,
    @SerializedName("categories") var subFamilies: MutableList<SubfamiliesAPI>,
    @SerializedName("families") var marketingAssortment: MutableList<MarketingAssortmentAPI>,
    @SerializedName("brands") var brands: MutableList<BrandAutoCompleteAPI>,
)
