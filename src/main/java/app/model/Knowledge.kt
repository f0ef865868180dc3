/*
 * An immutable pair of an apiKey string and a label, compared by value.
 */
package app.model

data class Knowledge(
    val apiKey: String,
    val label: String
)
