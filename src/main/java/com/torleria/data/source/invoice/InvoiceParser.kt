/*
 * Turns one invoice JSON object, whose fields each arrive wrapped in an array, into an Invoice by
 * reading the first element of each field.
 */
package com.torleria.data.source.invoice

import app.model.Invoice

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A date string not in year-month-day form makes parse throw rather than return null.
 */
private val isoDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
/**
 * Used by InvoiceSourceAPI to format filter date bounds for requests.
 */
val shortDateFormatter = SimpleDateFormat("dd/MM/yy", Locale.getDefault())

/**
 * Parses an invoice from a JSON object, or returns null when the item is not an object.
 */
fun parseInvoice(item: JsonElement) =
    (item as? JsonObject)?.run {
        // Only non-objects yield null. An object with a missing field or an empty array throws, so
        // callers' mapNotNull does not skip it.
        Invoice(
            docNumber = getAsJsonArray("NumDocument")[0].asInt,
            id = getAsJsonArray("Doc")[0].asJsonObject.getAsJsonArray("id")[0].asInt,
            storeName = getAsJsonArray("NomDepot")[0].asString,
            date = isoDateFormatter.parse(getAsJsonArray("DateDocument")[0].asString),
            priceHT = getAsJsonArray("MontantHT")[0].asDouble,
            priceTTC = getAsJsonArray("MontantTTC")[0].asDouble,
            refWeb = getAsJsonArray("ReferenceWeb")[0].asString
        )
    }
