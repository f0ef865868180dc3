/*
 * Turns the hours reply into the app's AvailableHours model. The result is wrapped in an
 * already-completed Single so the mapper can be passed straight to flatMap.
 */
package com.torleria.data.source.cart

import app.model.AvailableHours
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableHoursAPI
import io.reactivex.Single
import io.reactivex.SingleSource

internal object AvailableHoursMapper :
    Function1<ApiResponse<AvailableHoursAPI>, SingleSource<out AvailableHours>> {

    override fun invoke(response: ApiResponse<AvailableHoursAPI>): SingleSource<out AvailableHours> {
        // Fields come from response.data. The ranges pass through unchanged, and each special
        // offer value goes through toInt(), which keeps the list's length and order.
        with(response.data) {
            return Single.just(
                AvailableHours(
                    isSpecialOfferActivated = isSpecialOfferActivated,
                    specialOffersValue = specialOffersValue.map { it.toInt() },
                    ranges = rangesValue
                )
            )
        }
    }
}
