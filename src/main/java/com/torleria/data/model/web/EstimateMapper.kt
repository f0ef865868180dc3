/*
 * Builds one EstimateItem per estimate, reading both dates with the same pattern and copying the
 * other fields unchanged.
 */
package com.torleria.data.model.web

import app.model.EstimateItem
import java.text.SimpleDateFormat
import java.util.Locale

/** Estimates as the server sends them, into the app's model; their dates come as "yyyy-MM-dd HH:mm:ss". */
object EstimateMapper {
    fun toEstimateModel(estimate: EstimatesAPI): EstimateItem {
        // A new formatter is created per call because SimpleDateFormat keeps state, and
        // unparseable text throws ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        return EstimateItem(
            estimate.id,
            estimate.number,
            format.parse(estimate.date)!!,
            estimate.store.label,
            format.parse(estimate.expirationDate)!!,
            estimate.totalPrice
        )
    }
}
