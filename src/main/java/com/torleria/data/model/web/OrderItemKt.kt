package com.torleria.data.model.web

import app.model.OrderItem
import app.model.Store
import java.util.Date

/**
 * Rebuilds each order with details of the store whose readId matches the order's store id. When no
 * store matches, it falls back to -1, "Unknow Store name" and false for both flags. The list is
 * searched again for every field that needs the store.
 */
fun enrichOrders(orderList: List<OrderItem>, storeList: List<Store>): List<OrderItem> = orderList.map { orderItem ->
    OrderItem(
        orderIdText = orderItem.getOrderIdText(),
        storeIdText = storeList.firstOrNull { it.readId() == orderItem.getStoreIdValue() }?.readId() ?: -1,
        creationDate = orderItem.getCreationDateValue(),
        totalPriceExcludingVat = orderItem.getTotalPriceValue(),
        totalPriceIncludingVat = orderItem.getPriceVatValue(),
        storeName = storeList.firstOrNull { it.readId() == orderItem.getStoreIdValue() }?.getName() ?: "Unknow Store name",
        statusCode = orderItem.getStatusRawLabelValue(),
        statusValue = orderItem.getStatusCodeValue(),
        statusLabel = orderItem.getStatusLabelValue(),
        storeId = orderItem.getDeliveryModeCode(),
        currency = orderItem.getCurrency(),
        storePool = storeList.firstOrNull { it.readId() == orderItem.getStoreIdValue() }?.isPool() ?: false,
        storeUrbantz = storeList.firstOrNull { it.readId() == orderItem.getStoreIdValue() }?.isUrbantz() ?: false,
    )
}

/**
 * The creation time is multiplied by 1000 before toLong, so fractional seconds survive; 12.5
 * becomes 12500 ms. A null raw status becomes "STATUS_SUBMITTED_PAYMENT_STORE".
 */
fun toOrderItem(itemAPI: OrderItemAPI): OrderItem = OrderItem(
    orderIdText = itemAPI.getUidValue(),
    storeIdText = itemAPI.getStoreIdNumber(),
    storeName = itemAPI.getStoreNameValue(),
    creationDate = Date((itemAPI.getCreationDate() * 1000).toLong()),
    totalPriceExcludingVat = itemAPI.getTotalPriceExcludingVatValue(),
    totalPriceIncludingVat = itemAPI.getTotalPriceIncludingVatValue(),
    statusCode = itemAPI.getStatusRawLabelValue() ?: "STATUS_SUBMITTED_PAYMENT_STORE",
    statusValue = itemAPI.getStatusCodeValue(),
    statusLabel = itemAPI.getStatusLabelValue(),
    storeId = itemAPI.getStoreIdValue(),
    currency = itemAPI.getCurrencyCodeValue(),
)
