/*
 * Wraps a single suggestion text as a typed value.
 */
package app.model

data class Suggestion(val value: String)
