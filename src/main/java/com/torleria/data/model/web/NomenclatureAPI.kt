/*
 * Gson model of a recursive tree, where each node has an optional element and a non-null list of
 * child nodes.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class NomenclatureAPI(
    @SerializedName("element") val element: NomenclatureElementAPI?,
    @SerializedName("children") val children: List<NomenclatureAPI>
) {
    companion object {
        const val ROOT_KIND = "root"

        const val LEAF_KIND = "leaf"
    }
}
