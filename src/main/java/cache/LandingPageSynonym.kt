/*
 * Holds a term-to-category pair; the mapper copies term and categoryID from the API model
 * unchanged.
 */
package cache

import app.model.CategorySynonyms

/** A searched term that leads to a category's page, as the search cache keeps it. */
data class LandingPageSynonym(val term: String, val categoryId: Int)

object LandingPageSynonymMapper {
    fun map(synonym: CategorySynonyms) = LandingPageSynonym(synonym.term, synonym.categoryID)
}
