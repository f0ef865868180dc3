/*
 * Converts the reply from getCalendar1 into an AvailableDate. The result is emitted at once
 * through Single.just, so the mapper can follow Calendar1Request inside flatMap.
 */
package com.torleria.data.source.cart

import app.model.AvailableDate
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableDateAPI
import io.reactivex.Single
import io.reactivex.SingleSource

internal object Calendar1AvailableDateMapper :
    Function1<ApiResponse<AvailableDateAPI>, SingleSource<out AvailableDate>> {

    override fun invoke(response: ApiResponse<AvailableDateAPI>): SingleSource<out AvailableDate> {
        // A missing disabled-date list becomes an empty list, so callers never receive null there.
        // The other fields are copied from response.data without change.
        with(response.data) {
            return Single.just(
                AvailableDate(
                    date = formatValue,
                    disabledDateList = disabledDateList ?: listOf(),
                    maxDate = startDateValue,
                    minDate = endDateValue
                )
            )
        }
    }
}
