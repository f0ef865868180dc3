package com.torleria.data.model.web

import app.model.OrderItem
import app.model.Store
import java.util.Date

/**
 * Rebuilds each order with details of the store whose readId matches the order's store id. When no
 * store matches, it falls back to -1, "Magasin inconnu" and false for both flags. The list is
 * searched again for every field that needs the store.
 */
fun enrichOrders(orderList: List<OrderItem>, storeList: List<Store>): List<OrderItem> = orderList.map { orderItem ->
    OrderItem(
        id = orderItem.id,
        storeId = storeList.firstOrNull { it.id == orderItem.storeId }?.id ?: -1,
        creationDate = orderItem.creationDate,
        totalPrice = orderItem.totalPrice,
        priceVAT = orderItem.priceVAT,
        storeName = storeList.firstOrNull { it.id == orderItem.storeId }?.name ?: "Magasin inconnu",
        statusRawLabel = orderItem.statusRawLabel,
        statusCode = orderItem.statusCode,
        statusLabel = orderItem.statusLabel,
        deliveryMode = orderItem.deliveryMode,
        currencyCode = orderItem.currencyCode,
        isPool = storeList.firstOrNull { it.id == orderItem.storeId }?.isPool ?: false,
        isUrbantz = storeList.firstOrNull { it.id == orderItem.storeId }?.isUrbantz ?: false,
    )
}

/**
 * The creation time is multiplied by 1000 before toLong, so fractional seconds survive; 12.5
 * becomes 12500 ms. A null raw status becomes "STATUS_SUBMITTED_PAYMENT_STORE".
 */
fun toOrderItem(itemAPI: OrderItemAPI): OrderItem = OrderItem(
    id = itemAPI.getUidValue(),
    storeId = itemAPI.getStoreIdNumber(),
    storeName = itemAPI.getStoreNameValue(),
    creationDate = Date((itemAPI.getCreationDate() * 1000).toLong()),
    totalPrice = itemAPI.getTotalPriceExcludingVatValue(),
    priceVAT = itemAPI.getTotalPriceIncludingVatValue(),
    statusRawLabel = itemAPI.getStatusRawLabelValue() ?: "STATUS_SUBMITTED_PAYMENT_STORE",
    statusCode = itemAPI.getStatusCodeValue(),
    statusLabel = itemAPI.getStatusLabelValue(),
    deliveryMode = itemAPI.getDeliveryModeValue(),
    currencyCode = itemAPI.getCurrencyCodeValue(),
)
