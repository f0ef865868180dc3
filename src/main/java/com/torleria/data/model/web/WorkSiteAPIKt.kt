/*
 * Maps a WorkSiteAPI response into the app's WorkSite model. toWorkSite parses the optional begin
 * and end dates and the required creation timestamp with two shared formatters. It copies the
 * address field by field and converts the nested invoices, estimates, orders and lists into domain
 * types. Invoices are kept only when the caller asks for them.
 */
package com.torleria.data.model.web

import app.model.WorkSite
import app.model.WorkSiteAddress
import app.model.WorkSiteEstimate
import app.model.WorkSiteInvoice
import app.model.WorkSiteList
import app.model.WorkSiteOrder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared by every toWorkSite call; reads begin and end dates as day/month/four-digit year.
 */
private val DATE_FORMAT = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
/**
 * Reads createdAt; with no time zone set, the text is interpreted in the device's default zone.
 */
private val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

fun toWorkSite(workSiteAPI: WorkSiteAPI, includeInvoices: Boolean): WorkSite {
    val beginDate = workSiteAPI.beginDate?.let { DATE_FORMAT.parse(it) }
    val endDate = workSiteAPI.endDate?.let { DATE_FORMAT.parse(it) }

    val address = WorkSiteAddress(
        firstName = workSiteAPI.address.firstName,
        lastName = workSiteAPI.address.lastName,
        addressComplement = workSiteAPI.address.addressComplement,
        address = workSiteAPI.address.address,
        zipCode = workSiteAPI.address.zipCode,
        city = workSiteAPI.address.city,
        longitude = workSiteAPI.address.longitude,
        latitude = workSiteAPI.address.latitude
    )

    // When includeInvoices is false, the result has no invoices even if the response lists some.
    val invoices = if (includeInvoices) {
        workSiteAPI.invoices.map { WorkSiteInvoice(it.billIdValue, it.docIdValue) }
    } else {
        emptyList()
    }

    val estimates = workSiteAPI.estimates.map { WorkSiteEstimate(it.idValue, it.numQuotationValue.toInt()) }

    val orders = workSiteAPI.orders.map { WorkSiteOrder(it.id) }

    // Only the first entry of each wrapper is kept; empty wrappers are skipped
    val lists = workSiteAPI.lists.mapNotNull { it.listList.firstOrNull()?.let { workSiteList ->
        WorkSiteList(id = workSiteList.id, label = workSiteList.label, productCount = workSiteList.productCount)
    } }
    // Creation date in epoch seconds
    val createdAt = DATE_TIME_FORMAT.parse(workSiteAPI.createdAt)!!.time / 1000

    // createdAt is already whole seconds here: a parsed time of 1,700,000,000,999 ms becomes
    // 1,700,000,000.
    return WorkSite(id = workSiteAPI.id, name = workSiteAPI.name, phoneNumber = workSiteAPI.phoneNumber, beginDate = beginDate, endDate = endDate, comments = workSiteAPI.comments, address = address, invoices = invoices, estimates = estimates, orders = orders, lists = lists, createdAt = createdAt)
}
