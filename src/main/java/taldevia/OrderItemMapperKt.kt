/*
 * Turns app.model order list items into OrderItemViewModel, either without status breadcrumbs or
 * with a list supplied by the caller. Both paths fill every other field the same way and derive
 * status from the item's code through statusFromCode.
 */
package taldevia

import app.model.OrderItem
import com.torleria.view.order.StatusBreadCrumb

/**
 * Sets statusList to an empty list rather than null. Because that field is a var, breadcrumbs can
 * be assigned later.
 */
fun toOrderItem(item: OrderItem) =
    OrderItemViewModel(
        id = item.id,
        creationDate = item.creationDate,
        totalPrice = item.totalPrice ,
        priceVAT = item.priceVAT,
        storeName = item.storeName,
        statusList = emptyList(),
        statusRawLabel = item.statusRawLabel,
        status = statusFromCode(item.statusCode),
        statusLabel = item.statusLabel,
        deliveryMode = item.deliveryMode,
        isPool = item.isPool,
        isUrbantz = item.isUrbantz

    )

/**
 * Makes the same copy as toOrderItem, except that statusList takes ordersStatus as given. A field
 * added to one function must be added to the other.
 */
fun toOrderItemWithStatuses(item: OrderItem, ordersStatus: List<StatusBreadCrumb>): OrderItemViewModel =
    OrderItemViewModel(
        id = item.id,
        creationDate = item.creationDate,
        totalPrice = item.totalPrice,
        priceVAT = item.priceVAT,
        storeName = item.storeName,
        statusList = ordersStatus,
        statusRawLabel = item.statusRawLabel,
        status = statusFromCode(item.statusCode),
        statusLabel = item.statusLabel,
        deliveryMode = item.deliveryMode,
        isPool = item.isPool,
        isUrbantz = item.isUrbantz
    )
