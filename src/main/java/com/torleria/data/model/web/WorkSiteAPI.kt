/*
 * Gson model of a work site as returned by the server; several JSON keys are renamed, such as
 * "bills" to invoices and "quotations" to estimates.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * createdAt is required and must match yyyy-MM-dd HH:mm:ss for toWorkSite to parse it, while
 * phone, dates and comments may be absent.
 */
data class WorkSiteAPI(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("begin") val beginDate: String?,
    @SerializedName("end") val endDate: String?,
    @SerializedName("comments") val comments: String?,
    @SerializedName("address") val address: WorkSiteAddressAPI,
    @SerializedName("bills") val invoices: List<WorkSiteInvoiceAPI>,
    @SerializedName("quotations") val estimates: List<WorkSiteEstimateAPI>,
    @SerializedName("orders") val orders: List<WorkSiteOrder>,
    @SerializedName("lists") val lists: List<WorkSiteListWrapperAPI>,
    @SerializedName("created_at") val createdAt: String
)
