/*
 * Fetches the store user through a suspending service and, for the home screen, pairs it with an
 * opening status computed from the device clock. A fetch failure passes through unchanged.
 */
package com.torleria.domain.interactor.home.impl

import app.model.StoreHoursStatus
import app.model.StoreUser
import app.model.StoreUserHome
import app.model.create
import app.remote.api.StatusService
import java.util.Calendar
import home.StoreUserUseCase

class StoreUserInteractor(
    private val storeSourceCoroutine: StatusService,
) : StoreUserUseCase {

    private fun computeOpeningStatus(storeUser: StoreUser): StoreHoursStatus {
        val calendar = Calendar.getInstance()
        calendar.time

        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val isLastDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
        // Only the hour part before the "h" separator is compared
        val changingHour = storeUser.changingHour.takeWhile { it.toString() != "h" }.toInt()

        // Open stores are CLOSING_SOON or OPEN, while closed ones are CLOSE_WEEKEND on Saturday
        // and CLOSE otherwise. Example: the store is open, the time is 18:40 and changingHour is
        // "19h00", which gives 19 = 18 + 1, so the status is CLOSING_SOON.
        return when {
            storeUser.isOpen && isClosingSoon(currentHour, changingHour) -> StoreHoursStatus.CLOSING_SOON
            !storeUser.isOpen && isLastDayOfWeek -> StoreHoursStatus.CLOSE_WEEKEND
            !storeUser.isOpen -> StoreHoursStatus.CLOSE
            else -> StoreHoursStatus.OPEN
        }
    }

    private fun isClosingSoon(currentHour: Int, changingHour: Int): Boolean {
        return currentHour + 1 == changingHour
    }

    override suspend fun getStoreUserCoroutine(): Result<StoreUser> = storeSourceCoroutine.fetchStatus()

    /**
     * If changingHour has no digits before the h, toInt throws, and map rethrows that exception
     * instead of returning a failure.
     */
    override suspend fun getStoreUserHome(): Result<StoreUserHome?> = getStoreUserCoroutine()
        .map { create(it,this.computeOpeningStatus(it)) }

}
