/*
 * Converts notifications between the entity and the display model. Mapping to the model also
 * computes a relative date label in French.
 */
package app.data.sample

import app.model.NotificationItem

import com.torleria.view.utils.firstWord

import com.torleria.view.utils.formatDate

import com.torleria.view.utils.lastWord

import java.time.LocalDate

import java.time.format.DateTimeFormatter

import java.time.temporal.ChronoUnit

import java.util.Date

import java.util.Locale

/**
 * dateToDisplay is dropped, because the entity has no such field.
 */
fun NotificationItemModel.toEntity() = NotificationItem(
    id = id,
    title = title,
    content = content,
    deeplink = deeplink,
    date = date,
    imageUrl = imageUrl,
)

fun NotificationItem.toModel(): NotificationItemModel {

    return NotificationItemModel(
        id = this.id,
        title = this.title,
        content = this.content,
        deeplink = this.deeplink,
        date = this.date,
        imageUrl = this.imageUrl,
        dateToDisplay = formatTimeAgo(this.date)
    )
}

fun formatTimeAgo(timeMillis: Long): String {
    val date = Date(timeMillis)
    val fmt = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm", Locale.FRANCE)
    // Both dates go through formatDate and are parsed back with fmt. Its output must match
    // dd/MM/yyyy HH:mm, or LocalDate.parse throws.
    val other = formatDate(date)
    val now = formatDate(java.util.Date())
    // Whole days elapsed between the two calendar dates
    val days = ChronoUnit.DAYS.between(
        LocalDate.parse(other, fmt),
        LocalDate.parse(now, fmt)
    ).toInt()

    // For example, 5 days gives "Il y a 5 jours". 31 days or more uses firstWord, and zero or
    // negative days (a future date) use lastWord.
    return if (days == 1) {
        "Il y a 1 jour"
    } else if (2 <= days && days < 31) {
        "Il y a $days jours"
    } else if (days > 30) {
        firstWord(other)
    } else {
        lastWord(other)
    }
}
