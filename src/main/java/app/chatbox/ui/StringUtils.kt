/*
 * Stateless String extensions; orDefault treats null and whitespace-only input alike.
 */
package app.chatbox.ui

import java.util.UUID

internal fun String?.orDefault(default: String): String = if (isNullOrBlank()) default else this

/**
 * UUID.fromString throws IllegalArgumentException on malformed input.
 */
internal fun String.toUuid(): UUID = UUID.fromString(this)

/**
 * Replaces the `&amp;` and `&lt;` HTML entities
 */
internal fun String.unescapeXml(): String {
    // The ampersand entity is replaced first, so "&amp;lt;" becomes "&lt;" and then "<".
    return this.replace("&amp;", "&").replace("&lt;", "<")
}

internal fun String.capitalize(): String {
    return if (isBlank()) {
        this
    } else {
        val first = this[0].uppercaseChar()
        "$first${this.substring(1)}"
    }
}
