package taldevia

import com.torleria.view.order.OrderStatus
import com.torleria.view.order.StatusBreadCrumb
import java.util.Date

/**
 * Only createdAt is non-null. statusRawLabel is the one mutable field, and fromTaldeViaItem
 * always leaves it null.
 */
data class TaldeViaViewModel (
        val id: String?,
        val genesixId: String?,
        val customerId: String?,
        val elements: Int?,
        val cardNumber: String?,
        val storeId: Int?,
        val statusCode: OrderStatus?,
        val paymentMethod: String?,
        val deliveryMode: Int?,
        val deliveryDate: String?,
        val deliveryRange: String?,
        val totalPriceExcludingVat: Double?,
        val totalPriceIncludingVat: Double?,
        val firstName: String?,
        val lastName: String?,
        val storeLabel: String?,
        val companyName: String?,
        val isOrder: Int?,
        val createdAtFormatted: String?,
        val createdAt: Date,
        var statusRawLabel: List<StatusBreadCrumb>?
)
