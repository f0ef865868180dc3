/*
 * Holds the card and barcode endpoint URLs, built from the configured base URL when first used,
 * with setters that replace them at runtime.
 */
package com.torleria.data.source.user

import com.torleria.data.utils.EnvironmentConfig

private var cardUrl: String = "${EnvironmentConfig.getBaseUrl()}webservice/rest/v3/customer/card"
private var barcodeUrl: String = "${EnvironmentConfig.getBaseUrl()}webservice/rest/v3/barcode"

fun getCardUrl(): String{
    return cardUrl
}

fun getBarcodeUrl(): String{
    return barcodeUrl
}

fun setCardUrl(url: String){
    cardUrl = url
}

fun setBarcodeUrl(url: String){
    barcodeUrl = url
}
