/*
 * Holds one bundle parent product's data: identity, prices, sales and storage units, brand, stock
 * and store, delivery flags, variant data and eco fees. Being a data class, it gets equals,
 * hashCode, copy and toString built from every constructor property.
 */
package app.model

/**
 * Only ecoTaxe and ecoMob have defaults of 0.0f; every other argument must be passed, even when
 * nullable. The vars take part in hashCode, so changing one while the object sits in a hash set or
 * map key breaks lookup. isVariant accepts any value, so readers must check its type.
 */
data class BundleParentModel(
    var productUid: String,
    var productImage: String,
    var categoryId: List<String>,
    var label: String,
    var price: Double,
    var commercialPrice: Double?,
    var salesUnit: String?,
    var salesUnitPlural: String?,
    var bundleComponent: List<BundleComponent>?,
    var conversionFactor: String?,
    var storageUnit: String?,
    var storageUnitPlural: String?,
    var commercialUnit: String?,
    var packagingCommercialUnit: String?,
    var priceBeforeDiscount: Double?,
    var brand: String?,
    var brandCode: String?,
    var ecoTaxe: Float = 0.0f,
    var ecoMob: Float = 0.0f,
    var stock: Int,
    var storeUid: String?,
    var domain: String?,
    var rangeDescription: String?,
    val isBuyableInStore: Boolean?,
    val isDeliverable: Boolean,
    val isOnlyBuyableInStore: Boolean,
    val priceType: Int?,
    val tintable: String?,
    val isVariant: Any,
    val variantSort: Int,
    val variantCode: String,
    val deliveryStock: String,
    val variantData: List<Variant>?,
    val isRoomvo: Boolean,
    val roomvoType: String?,
    val ecoPMCB: Float?,
    val ecoPart: Float?,
    val ecoAbj: Float?,
    val ecoAut: Float?
)
