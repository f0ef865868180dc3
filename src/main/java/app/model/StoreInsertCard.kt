/*
 * Immutable card record in which the type is paired with identifiers and a value that may be null.
 */
package app.model

data class StoreInsertCard(
    val title: String,
    val imageUrl: String,
    val type: StoreInsertType,
    val contentId: Int?,
    val categoryId: Int?,
    val slugIdentifier: String?,
    val value: String?
)
