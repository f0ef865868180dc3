/*
 * Holds one store option as Gson reads it from JSON.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The id is read from the JSON key uid, not id.
 */
data class EstimatesStore(
    @SerializedName("uid")
    val id: Long,
    @SerializedName("label")
    val label: String
) {

    override fun toString(): String =
        "EstimatesStoreAPI(id=$id, label=$label)"
}
