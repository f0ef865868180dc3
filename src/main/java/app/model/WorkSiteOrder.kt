/*
 * Wraps a work-site order's string identifier as its only field.
 */
package app.model

data class WorkSiteOrder(
    val id: String,
)
