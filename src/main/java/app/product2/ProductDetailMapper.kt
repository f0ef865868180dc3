package app.product2

import androidx.annotation.StringRes
import app.model.ProductDetail
import app.model.PromotionType
import com.torleria.R
import com.torleria.viewmodel.cart.BundleComponentViewModel

/**
 * Null conversion factor and packaging unit become 1f, so scaling a quantity by them leaves it
 * unchanged. hasBundleComponent is false for a null or empty list, but bundleComponentList stays
 * null only when the source is null; an empty source gives an empty list.
 */
fun toProductDetail(productDetail: ProductDetail) =
        ProductDetailViewModel(
                identifier = productDetail.identifier,
                name = productDetail.name,
                categoryId = productDetail.categoryId,
                priceHTAmount = productDetail.priceHTValue,
                salesUnityValue = productDetail.salesUnityValue,
                salesUnityPluralValue = productDetail.salesUnityPluralValue,
                salesConversionFactor = productDetail.salesConversionFactorValue ?: 1f,
                storageUnityValue = productDetail.storageUnityValue,
                storageUnityPluralValue = productDetail.storageUnityPluralValue,
                commercialPrice = productDetail.commercialPrice,
                commercialUnity = productDetail.commercialUnity,
                packagingCommercialUnit = productDetail.packagingCommercialUnitValue ?: 1f,
                ecoPartAmount = productDetail.ecoPartAmount,
                isDestockingValue = productDetail.isDestockingValue,
                isWithdrawableValue = productDetail.isWithdrawable,
                isDeliverableValue = productDetail.isDeliverableValue,
                isOnlyBuyableInStoreValue = productDetail.isOnlyBuyableInStoreValue,
                brandImageUrl = productDetail.brandImageUrl,
                brandId = productDetail.brandId,
                brandCode = productDetail.brandCode,
                isBrandClickable = productDetail.isBrandClickable,
                technicalInformation = productDetail.technicalInformationValue,
                activityDomains = productDetail.activityDomain,
                priceBeforeDiscountHT = productDetail.priceBeforeDiscountHTValue,
                quantityPriceList = productDetail.quantityPriceListValue,
                hasBundleComponent = !productDetail.bundleComponent.isNullOrEmpty(),
                bundleComponentList = productDetail.bundleComponent?.map { component ->
                    BundleComponentViewModel(
                            identifier = component.productIdValue,
                            label = component.labelValue,
                            quantity = component.quantityValue,
                            imageUrl = component.imageUrlValue
                    )
                },
                priceType = productDetail.priceType,
                isTintable = productDetail.isTintable,
                isVariant = productDetail.isVariant,
                variantSort = productDetail.variantSort,
                variantCode = productDetail.variantCode,
                isRoomvo = productDetail.isRoomvo,
                roomvoType = productDetail.roomvoTypeValue,
                ecoContributionBreakdown = ecoContributionBreakdown(
                    ecoMob = productDetail.ecoMob,
                    ecoPMCB = productDetail.ecoPMCBAmount,
                    ecoTaxe = productDetail.ecoTaxe,
                    ecoAbjAmount = productDetail.ecoAbjAmount,
                    ecoAutAmount = productDetail.ecoAutAmount
                )
        )

/**
 * Only SALE gets the on-sale label. Every other PromotionType, including any added later, falls
 * back to the promotion label.
 */
@StringRes
fun getPriceTypeLabelRes(priceType: PromotionType): Int = when (priceType) {
    PromotionType.SALE -> R.string.productOnSale
    else -> R.string.productOnPromotion
}

/**
 * Always returns all four keys, even when an amount is zero, so callers that hide empty lines must
 * filter. The keys are shown as labels.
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
        put("DEEE", ecoTaxe)
        put("éco-mobilier", ecoMob)
        put("PMCB", ecoPMCB)
        // For example, ecoAbjAmount 0.5 and ecoAutAmount 0.3 give one "Autres" entry of 0.8.
        put("Autres", ecoAbjAmount + ecoAutAmount)
    }
}
