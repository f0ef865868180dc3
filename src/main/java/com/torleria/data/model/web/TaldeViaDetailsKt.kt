/*
 * Converts the payment-details API object and its product rows into the app's TaldeViaDetails
 * models, copying fields unchanged except the date, which becomes formatted text. toPaymentDetails
 * maps each product through toPaymentDetailsProduct.
 */
package com.torleria.data.model.web

import app.model.TaldeViaDetails
import app.model.TaldeViaDetailsProduct
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared formatter for the seconds timestamp, using French month names and the device's default
 * time zone; a date of 1000 becomes 1000000 milliseconds before formatting.
 */
private val dateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.FRENCH)

/**
 * The store address and name come from the caller, not this API object. A null date or product
 * list stays null rather than being defaulted.
 */
fun TaldeViaDetailsAPI.toPaymentDetails(storeAddress: String, storeName: String?): TaldeViaDetails =
    TaldeViaDetails(
        id = id,
        storeName = storeName,
        customer = customer,
        totalPriceIncludingVAT = totalPriceIncludingVAT,
        totalPriceExcludingVAT = totalPriceExcludingVAT,
        totalAvoir = totalAvoir,
        totalRegle = totalRegle,
        statusCode = statusCode,
        paymentMethod = paymentMethod,
        subTotalPriceExcludingVAT = subTotalPriceExcludingVAT,
        totalWeight = totalWeight,
        productCount = productCount,
        invoiceAddress = invoiceAddress,
        // the API sends the date in seconds
        date =  date?.let { dateFormat.format(it.toLong() * 1000) },
        comment = comment,
        statusLabel = statusLabel,
        statusRawLabel = statusRawLabel,
        storeId = storeId,
        storeAddress = storeAddress,
        currencyCode = currencyCode,
        listProducts = listProducts?.map { it.toPaymentDetailsProduct() },
        invoiceID = invoiceID
    )

/**
 * Copies every product field one to one, so nulls from the API pass through unchanged.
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
