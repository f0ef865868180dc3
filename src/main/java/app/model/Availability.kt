/*
 * Maps availability text to constants; fromValue matches case-sensitively, so "Available" or any
 * other unmatched text yields UNKNOWN.
 */
package app.model

enum class Availability(val value: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable"),
    UNKNOWN("");

    companion object Factory {
        fun fromValue(value: String) = when (value) {
            AVAILABLE.value -> AVAILABLE
            UNAVAILABLE.value -> UNAVAILABLE
            else -> UNKNOWN
        }
    }
}
