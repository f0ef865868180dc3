/*
 * Holds a work site's id, label and count of products.
 */
package app.model

data class WorkSiteList(
    val id: Int,
    val label: String,
    val productCount: Int
)
