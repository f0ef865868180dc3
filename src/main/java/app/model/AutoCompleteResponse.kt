/*
 * Bundles autocomplete matches as three separate lists: subfamilies, marketing assortments and
 * brands.
 */
package app.model

data class AutoCompleteResponse(val subFamilies: List<Subfamilies>, val marketingAssortment: List<MarketingAssortment>, val brands: List<BrandDto>)
