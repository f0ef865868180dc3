/*
 * Holds a product document's name and its source string.
 */
package app.product2

data class ProductDocuments(
        val documentName: String,
        val documentSource: String
)
