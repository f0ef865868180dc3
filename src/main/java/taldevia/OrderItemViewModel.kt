/*
 * Holds one order summary row for display, pairing the raw and labelled status with an OrderStatus
 * and an optional breadcrumb list.
 */
package taldevia

import com.torleria.view.order.OrderStatus
import com.torleria.view.order.StatusBreadCrumb
import java.util.Date

/**
 * statusList is the only var, so breadcrumbs can be replaced after construction; isPool and
 * isUrbantz are the only fields that can't be null.
 */
data class OrderItemViewModel(
    val id: String?,
    val creationDate: Date?,
    val totalPrice: Double?,
    val priceVAT: Double?,
    val storeName: String?,
    var statusList: List<StatusBreadCrumb>?,
    val statusRawLabel: String?,
    val status: OrderStatus?,
    val statusLabel: String?,
    val deliveryMode: Int?,
    val isPool: Boolean,
    val isUrbantz: Boolean
)
