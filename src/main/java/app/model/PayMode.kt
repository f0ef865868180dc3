/*
 * Pairs a numeric payment mode id with its display name.
 */
package app.model

data class PayMode(
    val id: Int,
    val name: String
)
