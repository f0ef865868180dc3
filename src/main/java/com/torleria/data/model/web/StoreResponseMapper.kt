/*
 * Maps a store detail response, with its CMS data, phone list and schedule, into the app's
 * StoreUser.
 */
package com.torleria.data.model.web

import app.model.StoreUser
import app.url.UrlNormalizer

/**
 * The phone is the last entry whose sortValue is 0, or an empty string when none matches. The
 * image is the first CMS image, and null goes to the normalizer when there is none.
 */
fun toStore(store: StoreDetailApi): StoreUser {
    val storeDetail = store.storeDetail
    return StoreUser(
        id = storeDetail.uid,
        name = storeDetail.label,
        city = storeDetail.city,
        address = storeDetail.address,
        zipCode = storeDetail.zipCode,
        imageUrl = UrlNormalizer.normalize(store.cmsStore.imagesList.firstOrNull()),
        openingHours = storeDetail.openingHours,
        latitude = storeDetail.latitude,
        longitude = storeDetail.longitude,
        storePhone = store.phoneNumbers
            .lastOrNull { it.sortValue == 0 }
            ?.value.orEmpty(),
        servicesCount = store.cmsStore.numberOfFieldServices,
        isMtq = storeDetail.isMtq,
        isOpen = store.storeSchedule.isOpen,
        changingHour = store.storeSchedule.changingHour
    )
}
