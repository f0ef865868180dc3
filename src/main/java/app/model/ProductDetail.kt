/*
 * Holds one product's catalogue data as a single value: prices, unit labels, eco-prefixed amounts,
 * availability flags, brand, variant and surface-display fields, with every nested list nullable.
 */
package app.model

/**
 * As a data class, its equals, hashCode and copy cover every constructor property.
 * quantityPriceList is the only var, so reassigning it changes equality and hash for an instance
 * already stored in a hash-based set or map key.
 */
data class ProductDetail(
    val id: String,
    val categoryId: String,
    val name: String,
    val priceHT: Double,
    val commercialPriceHT: Double?,
    val salesUnity: String?,
    val salesUnityPlural: String?,
    val salesConversionFactor: Float?,
    val storageUnity: String?,
    val storageUnityPlural: String?,
    val commercialUnity: String?,
    val packagingCommercialUnit: Float?,
    val priceBeforeDiscountHT: Double?,
    var quantityPriceList: List<Pair<Int, Double>>?,
    val bundleComponent: List<BundleComponent>?,
    val ecoTaxe: Float,
    val ecoMob: Float,
    val isDestocking: Boolean,
    val isWithdrawable: Boolean,
    val isDeliverable: Boolean,
    val isOnlyBuyableInStore: Boolean,
    val brandId: String?,
    val brandImageUrl: String?,
    val brandClickable: Boolean,
    val brandCode: String?,
    val activityDomain: String?,
    val technicalInformation: String?,
    val priceType: PromotionType,
    val isTintable: Boolean,
    val isVariant: Boolean,
    val variantSort: Int,
    val variantCode: String,
    val deliveryStock: String,
    val variant: List<Variant>?,
    val isRoomvo: Boolean,
    val roomvoType: SurfaceType,
    val ecoPMCB: Float,
    val ecoPart: Float,
    val ecoAbj: Float,
    val ecoAut: Float
)
