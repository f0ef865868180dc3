/*
 * Pairs a screen type with an optional untyped value, defaulting to null.
 */
package app.model

data class Screen(val screenType: Screen2, val value: Any? = null)
