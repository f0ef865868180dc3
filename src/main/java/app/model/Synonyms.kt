package app.model

/**
 * Either list may be null, which is distinct from an empty list.
 */
data class Synonyms(val category: List<CategorySynonyms>?, val brandSynonyms: List<BrandSynonyms>?) {

    // returns a list of category synonyms
    fun getCategoryList() : List<CategorySynonyms>? {
        return category
    }

    // returns a list of brand synonyms
    fun getBrandSynonymList() : List<BrandSynonyms>? {
        return brandSynonyms
    }
}
