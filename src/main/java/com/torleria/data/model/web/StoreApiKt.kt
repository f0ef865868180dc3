/*
 * Builds the app Store from the API store, turning its materiautheque and openingSoon flags into
 * one type and alternative text. Integer flags become Booleans.
 */
package com.torleria.data.model.web

import app.model.ShippingStatus
import app.model.Store
import app.url.UrlNormalizer

/**
 * An imageUrl is normalized only when both cms and imageEndUrl are present, otherwise it is an
 * empty string. isPool and isUrbantz are true for any non-zero value, so 2 gives true.
 */
fun toStoreModel(store: StoreAPI): Store {
    return Store(
        id = store.uid,
        name = store.label,
        address = store.address,
        zipCode = store.zipCode,
        city = store.city,
        imageUrl = store.cms?.imageEndUrl?.let(UrlNormalizer::normalize) ?: "",
        latitude = store.latitude,
        longitude = store.longitude,
        phoneNumber = store.phoneNumber,
        // A store without products takes precedence over one opening soon
        type = when {
            // With both flags enabled, the type is MTQ. It is SOON only when openingSoon alone is
            // enabled.
            store.materiautheque?.enabled == true || store.openingSoon?.enabled == true -> {
                if (store.materiautheque?.enabled == true) ShippingStatus.MTQ else ShippingStatus.SOON
            }
            else -> ShippingStatus.NORMAL
        },
        alternativeText = when {
            // If materiautheque is enabled but its showAlernativeText is false, the text can still
            // come from openingSoon. That pairs type MTQ with openingSoon's text.
            store.materiautheque?.enabled == true && store.materiautheque.showAlernativeText -> store.materiautheque.alternativeText
            store.openingSoon?.enabled == true && store.openingSoon.showAlernativeText -> store.openingSoon.alternativeText
            else -> null
        },
        openingHours = store.openingHours,
        ctaBackgroundColor = store.materiautheque?.ctaBackgroundColor,
        ctaTextColor = store.materiautheque?.ctaTextColor,
        markerColor = store.materiautheque?.markerColor,
        isPool = store.isPool != 0,
        isUrbantz = store.isUrbantz != 0
    )
}
