/*
 * Carries the product fields needed to share a product. toShareContent fills it from a detail view
 * model, with the attributes and image URL supplied separately.
 */
package app.product2

data class ProductShareContentViewModel(
        val id: String,
        val name: String,
        val priceHT: Double,
        val salesUnity: String?,
        val salesUnityPlural: String?,
        val technicalInformation: String?,
        val priceBeforeDiscountHT: Double?,
        val quantityPriceList: List<Pair<Int, Double>>?,
        val attributeList: List<ProductDetailAttributeViewModel>?,
        val imageUrl: String?
)
