/*
 * Holds a brand listing that Gson reads from JSON; only the partners list may be absent.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class BrandResultAPI(
    @SerializedName("promotedBrands")
    val promotedBrands: List<BrandAPI>,

    @SerializedName("partners")
    val partners: List<BrandAPI>?,

    @SerializedName("allBrands")
    val brands: List<BrandAPI>
)
