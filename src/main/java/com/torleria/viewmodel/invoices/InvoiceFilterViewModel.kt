package com.torleria.viewmodel.invoices

import android.os.Parcelable
import app.model.TaxMode
import java.util.Date
import kotlinx.parcelize.Parcelize

/** A store that the invoice list can be narrowed to. */
@Parcelize
data class InvoiceFilterStore(val id: Int, val name: String) : Parcelable

/**
 * The filters of the invoice list: a number, an amount range in one tax mode, a date range, a
 * store, and the pickup ("normal") and delivery ("other") invoices.
 */
@Parcelize
data class InvoiceFilterViewModel(
    var invoiceNumber: String? = null,
    var minAmount: Double? = null,
    var maxAmount: Double? = null,
    var amountType: TaxMode = TaxMode.HT,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var store: InvoiceFilterStore? = null,
    var isIncludeNormal: Boolean = true,
    var isIncludeOther: Boolean = true
) : Parcelable
