/*
 * Holds the four nullable facet aggregations that Gson reads from a search response, each under
 * the JSON key that the matching KEY constant repeats.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class Aggregations(
    @SerializedName("domain")
    var domainFacet: AggregationItem?,

    @SerializedName("category.raw")

    var categoryFacet: AggregationItem?,

    @SerializedName("brand.raw")

    var brandFacet: AggregationItem?,

    @SerializedName("price")

    var priceFacet: AggregationItem?
) {
    /**
     * Each KEY constant equals one field's SerializedName above, so renaming only one side breaks
     * lookups that pair a facet with its label.
     */
    companion object {
        const val DOMAIN_KEY = "domain"
        const val DOMAIN_LABEL = "Métiers"

        const val CATEGORY_KEY = "category.raw"
        const val CATEGORY_LABEL = "Catégories"

        const val BRAND_KEY = "brand.raw"
        const val BRAND_LABEL = "Marque"

        const val PRICE_KEY = "price"
        const val PRICE_LABEL = "Prix"
    }
}
