package com.torleria.data.model.web

import app.model.TaldeViaItem
import java.util.Date

/**
 * Copies the API item field by field; the only conversions are company, read from getCompanyName,
 * and createdAt.
 */
fun toTaldeViaItem(taldeViaItemAPI: TaldeViaItemAPI): TaldeViaItem {

    // createdAt arrives in seconds while Date takes milliseconds, so 1_700_000_000 becomes
    // 1_700_000_000_000.
    return TaldeViaItem(
        uid = taldeViaItemAPI.getUid(),
        genesixId = taldeViaItemAPI.getGenesixId(),
        customerId = taldeViaItemAPI.getCustomerId(),
        elements = taldeViaItemAPI.getElements(),
        cardNumber = taldeViaItemAPI.getCardNumber(),
        storeId = taldeViaItemAPI.getStoreId(),
        statusCode = taldeViaItemAPI.getStatusCode(),
        paymentMethod = taldeViaItemAPI.getPaymentMethod(),
        deliveryMode = taldeViaItemAPI.getDeliveryMode(),
        deliveryDate = taldeViaItemAPI.getDeliveryDate(),
        deliveryRange = taldeViaItemAPI.getDeliveryRange(),
        totalPriceExcludingVat = taldeViaItemAPI.getTotalPriceExcludingVat(),
        totalPriceIncludingVat = taldeViaItemAPI.getTotalPriceIncludingVat(),
        firstName = taldeViaItemAPI.getFirstName(),
        lastName = taldeViaItemAPI.getLastName(),
        storeLabel = taldeViaItemAPI.getStoreLabel(),
        company = taldeViaItemAPI.getCompanyName(),
        isOrder = taldeViaItemAPI.getIsOrder(),
        createdAtFormatted = taldeViaItemAPI.getCreatedAtFormatted(),
        createdAt = Date(taldeViaItemAPI.getCreatedAt()*1000)
    )
}
