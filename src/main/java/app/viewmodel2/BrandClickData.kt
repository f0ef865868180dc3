/*
 * Holds a brand's nullable id and code together with a flag saying whether it can be clicked.
 */
package app.viewmodel2

data class BrandClickData(
    val id: String?,
    val brandCode: String?,
    val isClickable: Boolean,
)
