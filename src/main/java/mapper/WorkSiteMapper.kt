/*
 * Builds the work site screens' view model from a domain WorkSite in one pass, and keeps no state
 * between calls. Nested invoices, estimates, orders and lists are each mapped to their own small
 * view models, which keep only the fields the screens use.
 */
package mapper

import app.model.WorkSite
import com.torleria.viewmodel.worksite.WorkSiteAddressViewModel
import com.torleria.viewmodel.worksite.WorkSiteEstimateViewModel
import com.torleria.viewmodel.worksite.WorkSiteInvoiceViewModel
import com.torleria.viewmodel.worksite.WorkSiteListViewModel
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import java.util.Date

/**
 * A work site as the screens show it. A missing start date becomes the epoch and a missing end
 * an open end (Date(Long.MAX_VALUE)), the marks that the list shows as undefined.
 */
object WorkSiteMapper {
    /**
     * Each collection is mapped element by element, so an empty list stays empty and the order is
     * kept.
     */
    fun map(workSite: WorkSite): WorkSiteViewModel = WorkSiteViewModel(
        id = workSite.id,
        name = workSite.name,
        phoneNumber = workSite.phoneNumber,
        beginDate = workSite.beginDate ?: Date(0),
        endDate = workSite.endDate ?: Date(Long.MAX_VALUE),
        comments = workSite.comments,
        address = with(workSite.address) {
            // with makes the domain address the receiver; each text field becomes "" when null
            // through orEmpty, while latitude and longitude pass through unchanged.
            WorkSiteAddressViewModel(
                streetNumber = address.orEmpty(),
                streetName = addressComplement.orEmpty(),
                civicNumber = firstName.orEmpty(),
                civicComplement = lastName.orEmpty(),
                zipCode = zipCode.orEmpty(),
                placeName = city.orEmpty(),
                latitude = latitude,
                longitude = longitude
            )
        },
        invoices = workSite.invoices.map { WorkSiteInvoiceViewModel(it.invoiceId, it.documentId) },
        estimates = workSite.estimates.map { WorkSiteEstimateViewModel(it.siteId, it.estimateNumber) },
        orders = workSite.orders.map { WorkSiteOrderViewModel(it.id) },
        lists = workSite.lists.map { WorkSiteListViewModel(it.id, it.label, it.productCount) },
        createdAt = workSite.createdAt
    )
}
