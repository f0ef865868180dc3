/*
 * Gson-mapped estimate (quotation) record, where each property reads the JSON key in its
 * SerializedName annotation, so Kotlin names such as number or expirationDate differ from the wire
 * names.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class EstimatesAPI(
    @SerializedName("id") val id: Int,
    @SerializedName("num_quotation") val number: Int,
    @SerializedName("store") val store: EstimatesStore,
    @SerializedName("createdDate") val date: String,
    @SerializedName("newValidDate") val expirationDate: String,
    @SerializedName("totalPriceExcludingVAT") val totalPrice: Double,
) {
    /**
     * Labels each value with its Kotlin property name, not its JSON key; the nested store is
     * printed through its own toString.
     */
    override fun toString(): String = "EstimatesAPI(id=$id," +
            " number=$number, store=$store," +
            " date=$date, expirationDate=$expirationDate," +
            " totalPrice=$totalPrice)"
}
