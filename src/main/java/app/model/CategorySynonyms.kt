/*
 * Pairs a term with a category ID, and is Java-serializable so instances can be written as
 * serialized objects.
 */
package app.model

import java.io.Serializable

data class CategorySynonyms(val term: String, val categoryID: Int) : Serializable
