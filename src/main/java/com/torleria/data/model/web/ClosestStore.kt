/*
 * Pairs a starting store with the stores near it, as Gson decodes them from JSON.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The closestStore list is filled from the JSON key nearStores, and both fields can be reassigned.
 */
data class ClosestStore(
    @SerializedName("storeFrom")
    var storeFrom: StoreAPI,
    @SerializedName("nearStores")
    var closestStore: List<StoreAPI>
) {

    override fun toString(): String =
        "ClosestStoreAPI(storeFrom=$storeFrom, closestStore=$closestStore)"
}
