/*
 * Splits a string at its first or last space and formats dates as day/month/year hour:minute with
 * the French locale.
 */
package com.torleria.view.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DATE_FORMAT_PATTERN = "dd/MM/yyyy HH:mm"

/**
 * For "12/03/2021 14:30" this returns "12/03/2021"; without a space it returns the whole string,
 * and with a leading space it returns "".
 */
fun firstWord(date: String): String {
    for (index in date.indices) {
        if (date[index].toString() == " ") {
            return date.substring(0, index)
        }
    }
    return date
}

/**
 * For "12/03/2021 14:30" this returns "14:30"; a trailing space gives "".
 */
fun lastWord(date: String): String {
    for (index in date.indices.reversed()) {
        if (date[index].toString() == " ") {
            return date.substring(index + 1)
        }
    }
    return date
}

/**
 * Builds a new formatter on every call, using the device's default time zone.
 */
fun formatDate(date: Date): String =
    SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.FRANCE).format(date)
