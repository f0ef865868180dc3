/*
 * Holds one catalog product: identity, prices excluding tax, units, brand, stock and delivery
 * flags, variant data and surface type.
 */
package app.model

/**
 * Only the four price fields are var, so prices can be updated in place. All fields feed the
 * generated equals and hashCode, so changing a price alters a stored instance's hash.
 */
data class Product(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val category: String?,
    /** Prix Hors Taxe (HT) */
    var priceHT: Double,
    var commercialPriceHT: Double?,
    val commercialFactor: Float,
    val commercialUnity: String?,
    val salesUnity: String?,
    val storageUnity: String?,
    /** Prix (HT) avant remise ou promotion */
    var priceBeforeDiscountHT: Double?,
    var quantityPriceList: List<Pair<Int, Double>>?,
    /** Indicates if the product is in destocking */
    val isDestocking: Boolean,
    val brandImageUrl: String?,
    val brand: String?,
    val brandCode : String?,
    val hasStock: Boolean,
    val isBuyableInStore: Boolean,
    val isDeliverable: Boolean,
    val isOnlyBuyableInStore: Boolean,
    val priceType: PromotionType,
    val conversionFactor: Float?,
    val isTintable: Boolean,
    val isVariant: Boolean,
    val variantSort: Int?,
    val variantCode: String?,
    val variantAvailable: List<Variant>?,
    val isRoomvo: Boolean,
    val roomvoType: SurfaceType
)
