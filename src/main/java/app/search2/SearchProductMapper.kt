/*
 * Converts a Product into a flat SearchProductViewModel for search results, copying most fields
 * unchanged. Only two fields are reshaped: the quantity price list becomes a fixed three-slot
 * Triple padded with nulls, and a null brand image URL becomes an empty string. The position the
 * caller passes in is stored with the result.
 */
package app.search2

import app.model.Product

fun toViewModel(product: Product, position: Int): SearchProductViewModel {
    // The non-null assertion throws a NullPointerException on a product with no list before any
    // mapping happens, so an empty list is the only input that yields a null Triple.
    val quantityPriceList = product.quantityPriceList!!
    // Keeps at most the first three quantity price tiers
    val roomvoByOption: Triple<Pair<Int, Double>?, Pair<Int, Double>?, Pair<Int, Double>?>? = when {
        // With five tiers, indices 0, 1 and 2 fill the Triple and tiers 3 and 4 are dropped.
        quantityPriceList.size > 2 -> Triple(
            product.quantityPriceList?.get(0),
            product.quantityPriceList?.get(1),
            product.quantityPriceList?.get(2)
        )
        quantityPriceList.size == 2 -> Triple(
            product.quantityPriceList?.get(0),
            product.quantityPriceList?.get(1),
            null
        )
        // A single tier fills only the first slot, leaving the other two null.
        quantityPriceList.size == 1 -> Triple(product.quantityPriceList?.get(0), null, null)
        else -> null
    }

    // Besides copying values, this renames category to categoryID, variantAvailable to
    // variantProduct and position to currentPosition.
    return SearchProductViewModel(
        id = product.id,
        imageUrl = product.imageUrl,
        name = product.name,
        categoryID = product.category,
        priceHT = product.priceHT,
        commercialPriceHT = product.commercialPriceHT,
        commercialFactor = product.commercialFactor,
        commercialUnity = product.commercialUnity,
        salesUnity = product.salesUnity,
        storageUnity = product.storageUnity,
        priceBeforeDiscountHT = product.priceBeforeDiscountHT,
        quantityPriceList = roomvoByOption,
        isDestocking = product.isDestocking,
        brandImageUrl = product.brandImageUrl ?: "",
        brand = product.brand,
        brandCode = product.brandCode,
        hasStock = product.hasStock,
        isBuyableInStore = product.isBuyableInStore,
        isDeliverable = product.isDeliverable,
        isOnlyBuyableInStore = product.isOnlyBuyableInStore,
        priceType = product.priceType,
        conversionFactor = product.conversionFactor,
        isTintable = product.isTintable,
        isVariant = product.isVariant,
        variantSort = product.variantSort,
        variantCode = product.variantCode,
        variantProduct = product.variantAvailable,
        currentPosition = position,
        isRoomvo = product.isRoomvo,
        roomvoType = product.roomvoType,
    )
}
