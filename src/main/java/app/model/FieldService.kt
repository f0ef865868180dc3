/*
 * Holds a field service's name, description and logo URL for display.
 */
package app.model

data class FieldService(
    val name: String,
    val description: String,
    val logoUrl: String
)
