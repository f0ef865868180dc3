package com.torleria.data.model.web

import app.model.TaldeViaDetails
import app.model.TaldeViaDetailsProduct
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Renders French month names and a 24-hour clock in the device's default time zone.
 */
private val dateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.FRENCH)

/**
 * The store address and customer come from the caller, not this API object. A null date or product
 * list stays null rather than being defaulted.
 */
fun TaldeViaDetailsAPI.toPaymentDetails(storeAddress: String, customer: String?): TaldeViaDetails =
    TaldeViaDetails(
        uid = uid,
        customer = customer,
        customer2 = customer2,
        totalPriceIncludingVAT = totalPriceIncludingVAT,
        totalPriceExcludingVAT = totalPriceExcludingVAT,
        totalAvoir = totalAvoir,
        totalRegle = totalRegle,
        statusCode = statusCode,
        paymentMethod = paymentMethod,
        subTotalPriceExcludingVAT = subTotalPriceExcludingVAT,
        totalWeight2 = totalWeight2,
        productCount = productCount,
        invoiceAddress = invoiceAddress,
        // the API sends the date in seconds
        date =  date?.let { dateFormat.format(it.toLong() * 1000) },
        comment2 = comment2,
        statusLabel = statusLabel,
        statusRawLabel = statusRawLabel,
        storeId = storeId,
        storeAddress = storeAddress,
        currencyCode2 = currencyCode2,
        listProducts = listProducts?.map { it.toPaymentDetailsProduct() },
        invoiceUid = invoiceUid
    )

/**
 * Copies every field one to one, so null values pass through unchanged.
 */
fun TaldeViaDetailsProductAPI.toPaymentDetailsProduct(): TaldeViaDetailsProduct =
    TaldeViaDetailsProduct(
        productId = productId,
        totalPriceExcludingVAT = totalPriceExcludingVAT,
        unitPrice = unitPrice,
        totalVAT = totalVAT,
        label = label,
        id = id,
        quantity = quantity
    )
