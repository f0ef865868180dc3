package com.torleria.data.model.web

import app.model.WorkSite
import app.model.WorkSiteAddress
import domain.WorkSiteEstimate
import domain.WorkSiteInvoice
import domain.WorkSiteList
import domain.WorkSiteOrder
import java.text.SimpleDateFormat
import java.util.Locale

private val DATE_FORMAT = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
private val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

/**
 * begin and end must match dd/MM/yyyy and createdAt must match yyyy-MM-dd HH:mm:ss, otherwise
 * parse throws ParseException. A null begin or end stays null.
 */
fun toWorkSite(workSiteAPI: WorkSiteAPI, includeInvoices: Boolean): WorkSite {
    val beginDate = workSiteAPI.beginDate?.let { DATE_FORMAT.parse(it) }
    val endDate = workSiteAPI.endDate?.let { DATE_FORMAT.parse(it) }

    val address = WorkSiteAddress(
        firstNameText = workSiteAPI.address.firstNameText,
        lastNameText = workSiteAPI.address.lastNameText,
        addressComplementText = workSiteAPI.address.addressComplementText,
        addressText = workSiteAPI.address.addressText,
        zipCodeText = workSiteAPI.address.zipCodeText,
        cityText = workSiteAPI.address.cityText,
        longitude = workSiteAPI.address.longitudeText,
        latitude = workSiteAPI.address.latitudeText
    )

    // Without includeInvoices the site carries no invoices, even when the API sent some.
    val invoices = if (includeInvoices) {
        workSiteAPI.invoices.map { WorkSiteInvoice(billIdValue = it.billIdValue, docId = it.docIdValue) }
    } else {
        emptyList()
    }

    val estimates = workSiteAPI.estimates.map { WorkSiteEstimate(idValue = it.idValue, numQuotationValue = it.numQuotationValue) }

    val orders = workSiteAPI.orders.map { WorkSiteOrder(uidValue = it.uidValue) }

    // Only the first entry of each wrapper is kept; empty wrappers are skipped
    val lists = workSiteAPI.lists.mapNotNull { it.workSiteList.firstOrNull()?.let { workSiteList ->
        WorkSiteList(workSiteId = workSiteList.workSiteId, workSiteLabel = workSiteList.workSiteLabel, workSiteProductCount = workSiteList.workSiteProductCount)
    } }
    // Creation date in epoch seconds
    val createdAt = DATE_TIME_FORMAT.parse(workSiteAPI.createdAt)!!.time / 1000

    return WorkSite(id = workSiteAPI.id, name = workSiteAPI.name, phoneNumber = workSiteAPI.phoneNumber, begin = beginDate, end = endDate, comments = workSiteAPI.comments, address = address, invoices = invoices, estimates = estimates, orders = orders, lists = lists, createdAt = createdAt)
}
