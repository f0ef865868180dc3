/*
 * Holds the read-only product fields a product detail screen needs, filled by
 * toMainInformationViewModel from a ProductDetailViewModel. As a data class, its equals, hashCode
 * and copy cover every constructor property, the ecotax map included.
 */
package app.product2

import app.model.PromotionType

/**
 * Class that define the main product data needed for a product detail screen.
 *
 */
data class ProductDetailMainInformationViewModel(
    val id: String,
    val name: String,
    val brand: String?,
    val priceHT: Double,
    val commercialPriceHT: Double?,
    val salesUnity: String?,
    val isDestocking: Boolean,
    val isOnlyBuyableInStore : Boolean,
    val ecoPart: Float,
    val commercialFactor: Float, // nb sales units per storage unit
    val commercialUnity: String?,
    val activityDomain: String?,
    val priceBeforeDiscountHT: Double?,
    val quantityPriceList: List<Pair<Int, Double>>?,
    val priceType: PromotionType,
    val isClickableBrand: Boolean,
    val brandCode: String?,
    val ecoTaxes: LinkedHashMap<String, Float?>
) {
    /**
     * Lists every property by name in declaration order, and ecoTaxes prints through the map's own
     * toString, so its entries appear in insertion order as key=value pairs inside braces.
     */
    override fun toString(): String {
        return "ProductDetailMainInformationViewModel(id=$id, name=$name, brand=$brand," +
               " priceHT=$priceHT, commercialPriceHT=$commercialPriceHT, salesUnity=$salesUnity, isDestocking=$isDestocking," +
               " isOnlyBuyableInStore=$isOnlyBuyableInStore, ecoPart=$ecoPart, commercialFactor=$commercialFactor," +
               " commercialUnity=$commercialUnity, activityDomain=$activityDomain," +
               " priceBeforeDiscountHT=$priceBeforeDiscountHT, quantityPriceList=$quantityPriceList," +
               " priceType=$priceType, isClickableBrand=$isClickableBrand, brandCode=$brandCode," +
               " ecoTaxes=$ecoTaxes)"
    }
}
