/*
 * True when the text has no characters other than whitespace, for example three spaces.
 */
package util

object BlankCheck {
    fun check(value: String): Boolean = value.isBlank()
}
