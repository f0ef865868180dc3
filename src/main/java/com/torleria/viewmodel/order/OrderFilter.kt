package com.torleria.viewmodel.order

import android.os.Parcelable
import app.model.TaxMode
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The filters of the order list: an order number, an amount range in one tax mode, a date range, a
 * store, the pickup and delivery kinds, and whether cancelled orders are shown.
 */
@Parcelize
data class OrderFilter(
    var invoiceNumber: String? = null,
    var minAmount: Double? = null,
    var maxAmount: Double? = null,
    var amountType: TaxMode = TaxMode.HT,
    var fromDate: Date? = null,
    var toDate: Date? = null,
    var storeName: String? = null,
    var collect: Boolean = true,
    var delivery: Boolean = true,
    var archivedIncluded: Boolean = false,
) : Parcelable
