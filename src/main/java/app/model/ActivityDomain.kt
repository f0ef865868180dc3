/*
 * Immutable pairing of an apiKey string with a label; data-class equality compares both.
 */
package app.model

data class ActivityDomain(val apiKey: String, val label: String)
