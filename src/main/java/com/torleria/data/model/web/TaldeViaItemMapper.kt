/*
 * Builds a domain TaldeViaItem from its API form by copying every field under the same name, with
 * createdAt the one value converted on the way.
 */
package com.torleria.data.model.web

import app.model.TaldeViaItem
import java.util.Date

/**
 * Copies the API item field by field; the only conversions are companyName,
 * and createdAt.
 */
fun toTaldeViaItem(taldeViaItemAPI: TaldeViaItemAPI): TaldeViaItem {

    // createdAt is treated as seconds, while java.util.Date expects milliseconds since the epoch,
    // so it is multiplied by 1000; for example, 90 becomes 90000 ms, one and a half minutes after
    // the epoch.
    return TaldeViaItem(
        id = taldeViaItemAPI.id,
        genesixId = taldeViaItemAPI.genesixId,
        customerId = taldeViaItemAPI.customerId,
        elements = taldeViaItemAPI.elements,
        cardNumber = taldeViaItemAPI.cardNumber,
        storeId = taldeViaItemAPI.storeId,
        statusCode = taldeViaItemAPI.statusCode,
        paymentMethod = taldeViaItemAPI.paymentMethod,
        deliveryMode = taldeViaItemAPI.deliveryMode,
        deliveryDate = taldeViaItemAPI.deliveryDate,
        deliveryRange = taldeViaItemAPI.deliveryRange,
        totalPriceExcludingVat = taldeViaItemAPI.totalPriceExcludingVat,
        totalPriceIncludingVat = taldeViaItemAPI.totalPriceIncludingVat,
        firstName = taldeViaItemAPI.firstName,
        lastName = taldeViaItemAPI.lastName,
        storeLabel = taldeViaItemAPI.storeLabel,
        companyName = taldeViaItemAPI.companyName,
        isOrder = taldeViaItemAPI.isOrder,
        createdAtFormatted = taldeViaItemAPI.createdAtFormatted,
        createdAt = Date(taldeViaItemAPI.createdAt*1000)
    )
}
