package com.torleria.viewmodel.worksite

import android.os.Parcelable
import com.torleria.view.worksite.list.WorkSiteSortOption
import java.util.Date
import kotlinx.parcelize.Parcelize

/** The filters of the work site list: a name, a date range and the sort order. */
@Parcelize
data class WorkSiteFiltersViewModel(
    var name: String? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var sort: WorkSiteSortOption = WorkSiteSortOption.MOST_RECENT_DATE_OF_CREATION_BEGIN_SORT
) : Parcelable
