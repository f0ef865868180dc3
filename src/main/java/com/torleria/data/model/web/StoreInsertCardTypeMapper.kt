/*
 * Translates each LinkType into the StoreInsertType of the same name.
 */
package com.torleria.data.model.web

import app.model.StoreInsertType

private const val categoriesLabel = "CATEGORIES"
private const val offerLabel = "OFFER"
private const val webviewLabel = "WEBVIEW"
private const val deeplinkLabel = "DEEPLINK"

fun toStoreInsertCardType(storeInsertCardType: LinkType): StoreInsertType =
    when (storeInsertCardType) {
        LinkType.CATEGORIES -> StoreInsertType.CATEGORIES
        LinkType.OFFER -> StoreInsertType.OFFER
        LinkType.WEBVIEW -> StoreInsertType.WEBVIEW
        LinkType.DEEPLINK -> StoreInsertType.DEEPLINK
        else -> {
            // Any LinkType value other than CATEGORIES, OFFER, WEBVIEW or DEEPLINK maps to NONE
            // rather than failing.
            StoreInsertType.NONE
        }
    }
