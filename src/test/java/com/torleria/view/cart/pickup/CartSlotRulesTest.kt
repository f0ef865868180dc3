/*
 * Checks two pure rules of the slot choice, with no screen or server: the open days of a date
 * range, and the split of hour slots into parts of the day. Dates are compared as dd/MM/yyyy text,
 * and slots by their hour strings.
 */
package com.torleria.view.cart.pickup

import app.calendar.PickupCalendar
import app.model.AvailableDate
import com.torleria.domain.interactor.cart.impl.SelectableHour
import com.torleria.view.cart.pickup.viewmodel.HourPickup
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

/** The rules the pickup and delivery slot choice rests on: open days and parts of the day. */
class CartSlotRulesTest {

    @Test
    fun openDaysLeaveOutTheDisabledOnes() {
        // The arguments are the date format, the disabled dates, then the first and the last day
        // of the range.
        val dates = PickupCalendar().getDatesFromAvailableDate(
            AvailableDate("dd/MM/yyyy", listOf("16/12/2026"), "15/12/2026", "18/12/2026")
        )
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
        // The range 15 to 18 December, without the disabled 16th, gives three days, the last day
        // included.
        assertEquals(listOf("15/12/2026", "17/12/2026", "18/12/2026"), dates.map { format.format(it) })
    }

    @Test
    fun slotsSplitIntoMorningAfternoonAndEvening() {
        val hours = HourPickup(listOf("08:00 - 09:00", "11:00 - 12:00", "13:00 - 14:00", "18:00 - 19:00").map { SelectableHour(it) })
        // 08:00 and 11:00 both fall in the morning, and 13:00 starts the afternoon.
        assertEquals(listOf("08:00 - 09:00", "11:00 - 12:00"), hours.getMorningSlots().map { it.hour })
        assertEquals(listOf("13:00 - 14:00"), hours.getAfternoonSlots().map { it.hour })
        // The 18:00 slot falls in the evening, apart from the 13:00 one.
        assertEquals(listOf("18:00 - 19:00"), hours.getEveningSlots().map { it.hour })
    }
}
