package com.torleria.viewmodel.estimates

import android.os.Parcelable
import com.torleria.view.estimates.list.EstimateSortOrder
import java.util.Date
import kotlinx.parcelize.Parcelize

/** The filters of the estimate list: a number, a date range, an amount range, a store and the sort. */
@Parcelize
data class EstimateFiltersViewModel(
    var estimateId: Int? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var minAmount: Double? = null,
    var maxAmount: Double? = null,
    var sortBy: EstimateSortOrder = EstimateSortOrder.CREATION_DATE,
    var clientName: String? = null
) : Parcelable
