/*
 * Holds a term-to-brand pair; the mapper copies both fields from the API model.
 */
package cache

import app.model.BrandSynonyms

/** A searched term that names a brand, as the search cache keeps it. */
data class BrandSynonym(val term: String, val name: String)

object BrandSynonymMapper {
    fun map(synonym: BrandSynonyms) = BrandSynonym(synonym.term, synonym.name)
}
