package com.torleria.data.model.web

import app.model.StoreUser
import app.url.UrlNormalizer

fun toStore(store: StoreDetailApi): StoreUser {
    val storeDetail = store.readStoreDetail()
    return StoreUser(
        storeId = storeDetail.uidAlias,
        name = storeDetail.label,
        city = storeDetail.city,
        address = storeDetail.addressAlias,
        postalCode = storeDetail.zipCode,
        imageUrl = UrlNormalizer.normalize(store.readCmsStore().imageUrls[0]),
        tradingTime = storeDetail.openingHours,
        latitude = storeDetail.latitude,
        longitude = storeDetail.longitude,
        phoneNumber = store.readPhoneNumbers()
            .lastOrNull { it.sortValue == 0 }!!
            .value,
        numberOfDeliveryDate = store.readCmsStore().productCount,
        waterfallUUID = storeDetail.isWithoutProducts,
        displayOnlineStatus = store.readStoreSchedule().isOpen,
        changingHours = store.readStoreSchedule().statusLabel
    )
}
