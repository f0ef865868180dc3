/*
 * Turns pickup hour strings of the form start, separator, end into time ranges and sorts them into
 * morning, afternoon and evening lists. The constructor parses every entry of rangeList into slots
 * and keeps each entry's warning flag. Each getter keeps the slots that its band contains and
 * formats them back into new SelectableHour objects. The morning band starts at the first entry's
 * start and the evening band ends at the last entry's end.
 */
package com.torleria.view.cart.pickup.viewmodel

import com.torleria.domain.interactor.cart.impl.SelectableHour
import timerange.TimeRange
import java.text.SimpleDateFormat
import java.util.Date

class HourPickup(private val rangeList: List<SelectableHour>) {

    private val timeFormat = SimpleDateFormat(TIME_PATTERN)

    /**
     * Built on first use. It throws if rangeList is empty, because first() needs an element.
     */
    private val morningRange by lazy {
        TimeRange(
            parseTime(rangeList.first().hour.substringBefore(RANGE_SEPARATOR)),
            parseTime(NOON_TIME),
        )
    }

    private val afternoonRange by lazy {
        TimeRange(
            parseTime(NOON_TIME),
            parseTime(EVENING_TIME),
        )
    }

    private val eveningRange by lazy {
        TimeRange(
            parseTime(EVENING_TIME),
            parseTime(rangeList.last().hour.substringAfter(RANGE_SEPARATOR)),
        )
    }

    /**
     * Each pair holds a parsed range and its warning flag, in rangeList order. The list is filled
     * once in init.
     */
    private val slots: MutableList<Pair<TimeRange, Boolean>> = mutableListOf()

    init {
        buildSlots()
    }

    private fun buildSlots() {
        rangeList.forEach { range ->
            val start = parseTime(range.hour.substringBefore(RANGE_SEPARATOR))
            val end = parseTime(range.hour.substringAfter(RANGE_SEPARATOR))
            val timeRange = TimeRange(start, end)
            slots.add(timeRange to range.showWarningMessage)
        }
    }

    private fun createSlot(range: TimeRange, showWarningMessage: Boolean): SelectableHour {
        val start = timeFormat.format(range.start)
        val end = timeFormat.format(range.end)
        return SelectableHour(
            hour = "$start$RANGE_SEPARATOR$end",
            showWarningMessage = showWarningMessage,
        )
    }

    /**
     * Parsing with HH:mm gives a Date on the epoch day, so all ranges share one day and compare by
     * time alone. Text that does not match the pattern throws ParseException.
     */
    private fun parseTime(timeString: String): Date {
        return timeFormat.parse(timeString)
    }

    fun getAfternoonSlots(): List<SelectableHour> {
        return slots.filter { afternoonRange.contains(it.first) }
            .map { createSlot(it.first, it.second) }
    }

    fun getEveningSlots(): List<SelectableHour> {
        return slots.filter { eveningRange.contains(it.first) }.map { createSlot(it.first, it.second) }
    }

    fun getMorningSlots(): List<SelectableHour> {
        return slots.filter { morningRange.contains(it.first) }.map { createSlot(it.first, it.second) }
    }

    companion object {
        const val NOON_TIME = "12:00"
        const val EVENING_TIME = "18:00"
        const val RANGE_SEPARATOR = " - "
        const val TIME_PATTERN = "HH:mm"
    }
}
