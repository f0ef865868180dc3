/*
 * Groups a product's identity, pricing, unit, brand, availability, variant, bundle and promotion
 * fields into one value with no behaviour of its own.
 */
package app.product2

import app.model.PromotionType
import app.model.SurfaceType
import com.torleria.viewmodel.cart.BundleComponentViewModel

/**
 * Being a data class, its equality, hashing, copy and toString cover every constructor property.
 * salesFactor and commercialFactor default to 1.0f when callers omit them. ecotaxes is a
 * LinkedHashMap, so iterating it follows insertion order.
 */
data class ProductDetailViewModel(
    val id: String,
    val name: String,
    val categoryId: String,
    val priceHT: Double,
    val salesUnity: String?,
    val salesUnityPlural: String?,
    val salesFactor: Float = 1.0f,
    val storageUnity: String?,
    val storageUnityPlural: String?,
    val commercialPriceHT: Double?,
    val commercialUnity: String?,
    val commercialFactor: Float = 1.0f,
    val ecoPart: Float,
    val isDestocking: Boolean,
    val isBuyableInStore: Boolean,
    val isDeliverable: Boolean,
    val isOnlyBuyableInStore: Boolean,
    val brandImageUrl: String?,
    val brandId: String?,
    val brandCode: String?,
    val brandClickable: Boolean,
    val technicalInformation: String?,
    val activityDomain: String?,
    val priceBeforeDiscountHT: Double?,
    val quantityPriceList: List<Pair<Int, Double>>?,
    val isBundleComponent: Boolean,
    val bundleComponentList: List<BundleComponentViewModel>?,
    val priceType: PromotionType,
    val isTintable: Boolean,
    val isVariant: Boolean,
    val variantSort: Int,
    val variantCode: String,
    val isRoomvo: Boolean,
    val roomvoType: SurfaceType,
    val ecotaxes: LinkedHashMap<String, Float>
)
