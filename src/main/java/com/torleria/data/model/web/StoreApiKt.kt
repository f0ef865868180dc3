package com.torleria.data.model.web

import app.model.ShippingStatus
import app.model.Store
import app.url.toUrlIsNormalized

fun toStoreModel(store: StoreAPI): Store {
    return Store(
        id = store.uid,
        name = store.label,
        address = store.addressValue,
        zipCode = store.zipCode,
        city = store.city,
        imageUrl = store.cms?.mobileImage?.toUrlIsNormalized() ?: "",
        latitude = store.latitude,
        longitude = store.longitude,
        phoneNumber = store.phoneNumber,
        // A store without products takes precedence over one opening soon
        type = when {
            store.withoutProducts?.isEnabledValue == true || store.openingSoon?.isEnabledValue == true -> {
                if (store.withoutProducts?.isEnabledValue == true) ShippingStatus.MTQ else ShippingStatus.SOON
            }
            else -> ShippingStatus.NORMAL
        },
        alternativeText = when {
            // If withoutProducts is enabled but hides its text, this falls through, so an MTQ
            // store can show openingSoon's text.
            store.withoutProducts?.isEnabledValue == true && store.withoutProducts.isShowAlternativeTextValue -> store.withoutProducts.alternativeTextValue
            store.openingSoon?.isEnabledValue == true && store.openingSoon.isShowAlternativeTextValue -> store.openingSoon.alternativeTextValue
            else -> null
        },
        openingHours = store.openingHours,
        ctaBackgroundColor = store.withoutProducts?.ctaBackgroundColorValue,
        ctaTextColor = store.withoutProducts?.ctaTextColorValue,
        markerColor = store.withoutProducts?.markerColorValue,
        isPool = store.isPool != 0,
        isUrbantz = store.isUrbantz != 0
    )
}
