/*
 * Turns a ProductDetail into the ProductDetailViewModel used for display, picks the label resource
 * for a price type, and builds the eco-contribution map. toProductDetail copies most fields
 * straight across and turns each bundle component into a BundleComponentViewModel. It hands the
 * five eco amounts to ecoContributionBreakdown, which folds them into four labelled entries. None
 * of the functions keeps state, so each result depends only on its arguments.
 */
package app.product2

import androidx.annotation.StringRes
import app.model.ProductDetail
import app.model.PromotionType
import com.torleria.R
import com.torleria.viewmodel.cart.BundleComponentViewModel

/**
 * Null conversion factor and packaging unit become 1f, so scaling a quantity by them leaves it
 * unchanged. isBundleComponent is false for a null or empty list, but bundleComponentList stays
 * null only when the source is null; an empty source gives an empty list.
 */
fun toProductDetail(productDetail: ProductDetail) =
        ProductDetailViewModel(
                id = productDetail.id,
                name = productDetail.name,
                categoryId = productDetail.categoryId,
                priceHT = productDetail.priceHT,
                salesUnity = productDetail.salesUnity,
                salesUnityPlural = productDetail.salesUnityPlural,
                salesFactor = productDetail.salesConversionFactor ?: 1f,
                storageUnity = productDetail.storageUnity,
                storageUnityPlural = productDetail.storageUnityPlural,
                commercialPriceHT = productDetail.commercialPriceHT,
                commercialUnity = productDetail.commercialUnity,
                commercialFactor = productDetail.packagingCommercialUnit ?: 1f,
                ecoPart = productDetail.ecoPart,
                isDestocking = productDetail.isDestocking,
                isBuyableInStore = productDetail.isWithdrawable,
                isDeliverable = productDetail.isDeliverable,
                isOnlyBuyableInStore = productDetail.isOnlyBuyableInStore,
                brandImageUrl = productDetail.brandImageUrl,
                brandId = productDetail.brandId,
                brandCode = productDetail.brandCode,
                brandClickable = productDetail.brandClickable,
                technicalInformation = productDetail.technicalInformation,
                activityDomain = productDetail.activityDomain,
                priceBeforeDiscountHT = productDetail.priceBeforeDiscountHT,
                quantityPriceList = productDetail.quantityPriceList,
                isBundleComponent = !productDetail.bundleComponent.isNullOrEmpty(),
                bundleComponentList = productDetail.bundleComponent?.map { component ->
                    BundleComponentViewModel(
                            reference = component.productId,
                            name = component.label,
                            quantity = component.quantity,
                            imageUrl = component.imageUrl
                    )
                },
                priceType = productDetail.priceType,
                isTintable = productDetail.isTintable,
                isVariant = productDetail.isVariant,
                variantSort = productDetail.variantSort,
                variantCode = productDetail.variantCode,
                isRoomvo = productDetail.isRoomvo,
                roomvoType = productDetail.roomvoType,
                ecotaxes = ecoContributionBreakdown(
                    ecoMob = productDetail.ecoMob,
                    ecoPMCB = productDetail.ecoPMCB,
                    ecoTaxe = productDetail.ecoTaxe,
                    ecoAbjAmount = productDetail.ecoAbj,
                    ecoAutAmount = productDetail.ecoAut
                )
        )

/**
 * Only SALE gets its own label, and every other PromotionType value falls through to the promotion
 * label. A new enum value therefore still compiles here and shows as a promotion.
 */
@StringRes
fun getPriceTypeLabelRes(priceType: PromotionType): Int = when (priceType) {
    PromotionType.SALE -> R.string.productOnSale
    else -> R.string.productOnPromotion
}

/**
 * The result always holds exactly four keys, including when an amount is zero. The first three
 * amounts go in unchanged. The parameter order differs from the display order, so callers must
 * pass the amounts by name.
 */
fun ecoContributionBreakdown(
        ecoMob: Float,
        ecoPMCB: Float,
        ecoTaxe: Float,
        ecoAbjAmount: Float,
        ecoAutAmount: Float
): LinkedHashMap<String, Float> {
    // Insertion order is the display order; the last two amounts are grouped together
    return linkedMapOf<String, Float>().apply {
        // ecoTaxe is the third parameter but goes in first, under "DEEE".
        put("DEEE", ecoTaxe)
        put("éco-mobilier", ecoMob)
        put("PMCB", ecoPMCB)
        // The two amounts are added as Floats, so ecoAbjAmount 0.5 and ecoAutAmount 1.25 give an
        // "Autres" value of 1.75.
        put("Autres", ecoAbjAmount + ecoAutAmount)
    }
}
