/*
 * Describes a bundle offer by id and label, with its conditions and products decoded by Gson.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SuperBundle(
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("conditions")
    val conditionList: List<SuperBundleConditionAPI>,
    @SerializedName("products")
    val productList: List<BundleComponent>
) {

    /**
     * Both lists appear in full, through their elements' own toString.
     */
    override fun toString(): String =
        "SuperBundleAPI(id=$id, label=$label, conditionList=$conditionList, productList=$productList)"
}
