/*
 * One Rx read plus suspend calls, each wrapped in Result; hours are asked for a date given as a
 * String.
 */
package repository

import app.model.AvailableDate
import com.torleria.domain.interactor.cart.impl.SelectableHour
import io.reactivex.Single
import java.util.Date

/**
 * The pickup and delivery calendars of the cart: open dates and the hours of a date.
 */
interface PickupInformationRepository {
    fun observePickupInformation(): Single<AvailableDate>

    suspend fun getAvailableDates(location: Int): Result<ArrayList<Date>>

    suspend fun getAvailableHours(location: Int, selectedDate: String): Result<List<SelectableHour>>

    /**
     * The VL variants also take a productionTime alongside the location.
     */
    suspend fun getAvailableDatesVL(location: Int, productionTime: Int): Result<ArrayList<Date>>

    suspend fun getHoursVL(location: Int, productionTime: Int, selectedDate: String): Result<List<SelectableHour>>
}
