/*
 * Holds one product as shown for a store: prices before tax, unit and conversion data, stock and
 * buying flags, brand and variant details. It carries no logic apart from an explicit toString.
 */
package app.product2

import app.model.PromotionType
import app.model.Variant

/**
 * priceHT, commercialFactor and priceType are non-null. Discount and commercial prices, units and
 * variantProducts may be null, and quantityPriceList pairs an Int with a Double price.
 */
data class StoreProductViewModel(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val categoryId: String?,
    val priceHT: Double,
    val commercialPriceHT: Double?,
    val commercialFactor: Float,
    val commercialUnity: String?,
    val salesUnity: String?,
    val storageUnity: String?,
    val priceBeforeDiscountHT: Double?,
    val quantityPriceList: List<Pair<Int, Double>>?,
    val isDestocking: Boolean,
    val brandImageUrl: String,
    val brand: String?,
    val brandCode: String?,
    val hasStock: Boolean,
    val isBuyableInStore: Boolean?,
    val isDeliverable: Boolean,
    val isOnlyBuyableInStore: Boolean,
    val priceType: PromotionType,
    val conversionFactor: Float?,
    val isTintable: Boolean,
    val isVariant: Boolean,
    val variantSort: Int?,
    val variantCode: String?,
    val variantProducts: List<Variant>?
) {
    /**
     * The labels categoryID and variantProduct differ from the property names, so log searches
     * must use these labels.
     */
    override fun toString(): String {
        return "StoreProductViewModel(id=$id, imageUrl=$imageUrl, name=$name, categoryID=$categoryId, priceHT=$priceHT, commercialPriceHT=$commercialPriceHT, commercialFactor=$commercialFactor, commercialUnity=$commercialUnity, salesUnity=$salesUnity, storageUnity=$storageUnity, priceBeforeDiscountHT=$priceBeforeDiscountHT, quantityPriceList=$quantityPriceList, isDestocking=$isDestocking, brandImageUrl=$brandImageUrl, brand=$brand, brandCode=$brandCode, hasStock=$hasStock, isBuyableInStore=$isBuyableInStore, isDeliverable=$isDeliverable, isOnlyBuyableInStore=$isOnlyBuyableInStore, priceType=$priceType, conversionFactor=$conversionFactor, isTintable=$isTintable, isVariant=$isVariant, variantSort=$variantSort, variantCode=$variantCode, variantProduct=$variantProducts)"
    }

}
