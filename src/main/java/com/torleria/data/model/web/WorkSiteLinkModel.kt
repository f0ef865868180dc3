/*
 * Gson model grouping a work site's linked bills, quotations, orders and lists, each under a
 * Kotlin name that may differ from its JSON key.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to empty, so Kotlin callers can leave out any group.
 */
data class WorkSiteLinkModel(
    @SerializedName("bills") val invoices: List<WorkSiteInvoiceLink> = emptyList(),
    @SerializedName("quotations") val estimates: List<WorkSiteQuotation> = emptyList(),
    @SerializedName("orders") val orders: List<WorkSiteLinkOrder> = emptyList(),
    @SerializedName("lists") val lists: List<WorkSiteListLink> = emptyList()
)
