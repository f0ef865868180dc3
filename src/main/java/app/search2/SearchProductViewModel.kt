/*
 * Holds the display data for one product in search results, as built by toViewModel from a
 * Product.
 */
package app.search2

import app.model.PromotionType
import app.model.Variant
import app.model.SurfaceType

/**
 * quantityPriceList keeps up to three pairs in their original list order, with unused slots null
 * and the whole Triple null for an empty list. brandImageUrl is non-null because the mapper
 * substitutes an empty string for it.
 */
data class SearchProductViewModel(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val categoryID: String?,
    val priceHT: Double,
    val commercialPriceHT: Double?,
    val commercialFactor: Float,
    val commercialUnity: String?,
    val salesUnity: String?,
    val storageUnity: String?,
    val priceBeforeDiscountHT: Double?,
    val quantityPriceList: Triple<Pair<Int, Double>?, Pair<Int, Double>?, Pair<Int, Double>?>?,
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
    val variantProduct: List<Variant>?,
    val currentPosition: Int,
    val isRoomvo: Boolean,
    val roomvoType: SurfaceType
)
