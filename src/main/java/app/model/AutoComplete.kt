/*
 * Holds an autocomplete entry whose id, key and label may be null, while type is always present.
 */
package app.model

data class AutoComplete(
    val id: String?,
    val key: String?,
    val label: String?,
    val type: String
)
