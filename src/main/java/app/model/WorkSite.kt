/*
 * Groups a work site's contact details, optional dates, address, invoices, estimates, orders and
 * lists into one record.
 */
package app.model

import java.util.Date

data class WorkSite(
    val id: Int,
    val name:  String,
    val phoneNumber: String?,
    val beginDate : Date?,
    val endDate: Date?,
    val comments: String?,
    val address: WorkSiteAddress,
    val invoices : List<WorkSiteInvoice>,
    val estimates :List<WorkSiteEstimate>,
    val orders: List<WorkSiteOrder>,
    val lists: List<WorkSiteList>,
    val createdAt: Long
)
