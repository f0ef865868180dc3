package taldevia

import app.model.OrderItem
import com.torleria.view.order.StatusBreadCrumb

/**
 * statusList starts empty, never null. status comes from statusFromCode on the raw code, while
 * both labels are copied as given.
 */
fun toOrderItem(item: OrderItem) =
    OrderItemViewModel(
        id = item.orderIdText,
        creationDate = item.creationDateValue,
        totalPrice = item.totalPriceValue ,
        priceVAT = item.priceVatValue,
        storeName = item.storeNameValue,
        statusList = emptyList(),
        statusRawLabel = item.statusRawLabelValue,
        status = statusFromCode(item.statusCodeValue),
        statusLabel = item.statusLabelValue,
        deliveryMode = item.deliveryModeCode,
        isPool = item.isPool,
        isUrbantz = item.isUrbantz

    )

/**
 * Same mapping as toOrderItem except that statusList takes ordersStatus. A field change in one
 * function needs the same change in the other.
 */
fun toOrderItemWithStatuses(item: OrderItem, ordersStatus: List<StatusBreadCrumb>): OrderItemViewModel =
    OrderItemViewModel(
        id = item.orderIdText,
        creationDate = item.creationDateValue,
        totalPrice = item.totalPriceValue,
        priceVAT = item.priceVatValue,
        storeName = item.storeNameValue,
        statusList = ordersStatus,
        statusRawLabel = item.statusRawLabelValue,
        status = statusFromCode(item.statusCodeValue),
        statusLabel = item.statusLabelValue,
        deliveryMode = item.deliveryModeCode,
        isPool = item.isPool,
        isUrbantz = item.isUrbantz
    )
