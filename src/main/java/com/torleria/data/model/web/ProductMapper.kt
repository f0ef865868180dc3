package com.torleria.data.model.web

import app.model.BrandImage
import app.model.Filter2
import app.model.FilterItem
import app.model.ListProduct
import app.model.Product
import app.model.ProductColor
import app.model.ProductDetail
import app.model.ProductImage
import app.model.ProductListQuery
import app.model.ProductListState
import app.model.ProductSortOrder
import app.model.PromotionType
import app.model.Suggestion
import app.model.SurfaceType
import app.url.UrlNormalizer

internal fun ProductApi.toProduct(brandImageUrl: String?, imageUrl: String?): Product {
    // This throws if `source` is null. `categoryId[0]` below also throws on an empty category
    // list.
    val source = source!!
    return Product(
        id = source.productUidValue,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        label = source.label,
        category = source.categoryId[0],
        priceHT = source.priceValue,
        commercialPriceHT = source.commercialPrice,
        packagingCommercialUnit = source.packagingCommercialUnit?.toFloat() ?: 1f,
        commercialUnit = source.commercialUnit,
        salesUnit = source.salesUnitValue,
        storageUnit = source.storageUnitValue,
        priceBeforeDiscount = source.priceBeforeDiscount,
        quantityPrices = source.quantityPrices?.asSequence()?.map {
            Pair(it.quantity, it.price)
        }?.toMutableList() ?: mutableListOf(),
        isOutlet = false,
        brandImageUrl = UrlNormalizer.normalize(brandImageUrl),
        brand = source.brand,
        brandCode = source.brandCode,
        isInStock = source.stockValue + source.deliveryStock.toInt() > 0,
        isShippable = source.productStoreStrategies.contains(2),
        isBuyableInStore = source.productStoreStrategies.contains(1),
        isOnlyBuyableInStore = source.productStoreStrategies.contains(3),
        promotionType = source.priceType.toPromotionType(),
        conversionFactor = source.conversionFactorValue?.toFloat() ?: 1f,
        isTintable = source.tintableValue.isYes(),
        isDeliverable = isTrueValue(source.isDeliverableValue),
        variantSort = source.variantSortValue,
        variantCode = source.variantCode,
        variantData = source.variantData?.map { it.toVariant() },
        isRoomvo = source.isRoomvo,
        surfaceType = source.roomvoTypeValue?.let { SurfaceType.fromStringType(it) } ?: SurfaceType.UNKNOWN
    )
}

internal fun ProductDetailApi.toProductDetail( productImages: HashMap<String, List<String>>?,
                                                parentProductId: String?,
                                                brandImageUrl: String? = null,
                                                isVariant: Boolean
): ProductDetail {
    // `conversionFactor` stays null when absent here, unlike the 1f fallback used when building a
    // `Product`.
    return ProductDetail(
        id = productUidValue,
        category = categoryId[0],
        label = label,
        priceHT = priceValue,
        commercialPriceHT = commercialPrice,
        salesUnit = salesUnitValue,
        salesUnitPlural = salesUnitPluralValue,
        conversionFactor = conversionFactorValue?.toFloat(),
        storageUnit = storageUnitValue,
        storageUnitPlural = storageUnitPluralValue,
        commercialUnit = commercialUnit,
        packagingCommercialUnit = packagingCommercialUnit?.toFloat() ?: 1f,
        priceBeforeDiscount = priceBeforeDiscount,
        quantityPrices = quantityPrices?.map { Pair(it.quantity, it.price) },
        bundleComponentList = bundleComponentList?.map { bundleComponentApi ->
            bundleComponentApi.toBundleComponent(
                productImages?.map { entry -> ProductImage(entry.key, entry.value) }
            )
        },
        ecoTaxe = ecoTaxe,
        ecoMob = ecoMob,
        isOutlet = false,
        isInStock = productStoreStrategies.contains(2),
        isBuyableInStore = productStoreStrategies.contains(1),
        isOnlyBuyableInStore = productStoreStrategies.contains(3),
        brand = brand,
        brandImageUrl =  UrlNormalizer.normalize(brandImageUrl),
        isVariant = isVariant,
        parentProductId = parentProductId,
        domain = domain,
        rangeDescription = rangeDescription,
        promotionType = priceType.toPromotionType(),
        isTintable = tintableValue.isYes(),
        isDeliverable = isTrueValue(isDeliverableValue),
        variantSort = variantSortValue,
        variantCode = variantCode,
        deliveryStock = deliveryStock,
        variantData = variantData?.map { it.toVariant() },
        isRoomvo = isRoomvo,
        surfaceType = roomvoTypeValue?.let { SurfaceType.fromStringType(it) } ?: SurfaceType.UNKNOWN,
        ecoPmcb = ecoPmcbValue ?: 0f,
        ecoPart = ecoPartValue ?: 0f,
        ecoAbj = ecoAbjValue ?: 0f,
        ecoAut = ecoAutValue ?: 0f
    )
}

/**
 * Only the first suggestion is used. A null or empty list gives an empty suggest text.
 */
internal fun List<SuggestSearchAPI>?.toSuggestion(): Suggestion {
    val suggestText = if (this.isNullOrEmpty()) "" else {
        this[0].suggestText
    }
    return Suggestion(suggestText = suggestText)
}

/**
 * Only the first `ProductImage` entry is used. A null or empty list gives an empty list.
 */
internal fun List<ProductImage>?.toNormalizedImageUrls(): List<String> {
    return if (this.isNullOrEmpty()) emptyList() else {
        this[0].imageUrlList.map {
            UrlNormalizer.normalize(it)
        }
    }
}

/**
 * Filters always come out in the order brand, domain, category, price. Any key missing from the
 * map is skipped, so an empty map yields an empty list.
 */
internal fun Map<String, AggregationItem>.toFilters(): List<Filter2> {
    val filters = mutableListOf<Filter2>()

    get("brand.raw")?.let { brandAggregationItem ->
        val optionItems = brandAggregationItem.bucketItems.map { bucketItem ->
            FilterItem(
                tag = bucketItem.key,
                title = bucketItem.key,
                count = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            id = "brand.raw",
            title = "Marque",
            optionItems = optionItems
        ))
    }

    get("domain")?.let { domainAggregationItem ->
        val optionItems = domainAggregationItem.bucketItems.map { bucketItem ->
            FilterItem(
                tag = bucketItem.key,
                title = bucketItem.key,
                count = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            id = "domain",
            title = "Métiers",
            optionItems = optionItems
        ))
    }

    get("category.raw")?.let { categoryAggregationItem ->
        val optionItems = categoryAggregationItem.bucketItems.map { bucketItem ->
            FilterItem(
                tag = bucketItem.key,
                title = bucketItem.key,
                count = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            id = "category.raw",
            title = "Catégories",
            optionItems = optionItems))
    }

    get("price")?.let { priceAggregationItem ->
        val optionItems = priceAggregationItem.bucketItems.map { bucketItem ->
            val title: String
            // Open-ended ranges are given explicit bounds
            if(bucketItem.from == null) {
                // Each price bucket is changed in place, so the aggregation map keeps the
                // filled-in bound afterwards. A missing lower bound becomes 0 before the title is
                // built. For example, to = 50 gives "De 0 € à 50 €" and tag "0,50".
                bucketItem.from = 0
                title = "De ${bucketItem.from} € à ${bucketItem.to} €"
            } else if (bucketItem.to == null) {
                // This title is built while `to` is still null, so it reads "+ 100 €". The tag
                // then gets the 999999 bound, for example "100,999999".
                title = "+ ${bucketItem.from} €"
                bucketItem.to = 999999
            } else {
                title = "De ${bucketItem.from} € à ${bucketItem.to} €"
            }
            FilterItem(
                tag = "${bucketItem.from},${bucketItem.to}",
                title = title,
                count = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            id = "price",
            title = "Prix",
            optionItems = optionItems
        ))
    }

    return filters
}

internal fun SearchProductAPI.toProductListState(
    brandImageList: List<BrandImage>?,
    productImageList: List<ProductImage>?
): ProductListState {
    // The total is read from the response, not counted from `hits`.
    val totalCount = hitsData.total
    val productList = hitsData.hits.map { productApi ->
        val images = productImageList?.firstOrNull { imageApi -> imageApi.idProduct == productApi.source!!.productUidValue}
        val imageUrl = if (images == null || images.imageUrlList.isEmpty()) {
            ""
        } else {
            images.imageUrlList[0]
        }
        // Brand images are matched on `brandCode` here. An unmatched brand gives "", which is
        // still passed through the normalizer.
        val brandImageUrl = brandImageList?.firstOrNull { brandImageApi -> brandImageApi.brandCode.equals(productApi.source!!.brandCode)}?.imageUrl ?: ""
        productApi.toProduct(
            brandImageUrl = brandImageUrl,
            imageUrl = imageUrl
        )
    }
    return ProductListState(
        totalCount = totalCount,
        productList = productList,
        filterList = aggregationsMap.toFilters(),
        sort = when (sortValue) {
            "price_asc" -> {
                ProductSortOrder.PRICE_ASC
            }
            "price_desc" -> {
                ProductSortOrder.PRICE_DESC
            }
            else -> ProductSortOrder.DEFAULT
        },
        isDeliverable = isOnlyOnline,
        appliedFilter = null
    )
}

/**
 * This throws if `source` or `source.domain` is null.
 */
private fun ProductApi.toProduct(imageUrl: String, quantity: Int, productColor: ProductColor?, isAvailable: Boolean) : ListProduct {
    val source = source!!
    return ListProduct(
        id = source.productUidValue,
        label = source.label,
        domain = source.domain!!,
        quantity = quantity,
        priceHT = source.priceValue,
        priceUnit = source.salesUnitValue,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        color = productColor,
        isAvailable = isAvailable
    )
}

/**
 * The result follows the order of `productInList`, not the receiver. List entries with no product
 * whose uid matches the id are dropped silently.
 */
internal fun List<ProductApi>.toListProducts(
    productImageList: List<ProductImage>,
    productInList: List<CustomerListProductAPI>
): List<ListProduct> {
    val productList = mutableListOf<ListProduct>()
    var imageUrl: String
    productInList.forEach { productInApi ->
        firstOrNull {
            "${productInApi.productIdValue}" == it.source?.productUidValue
        }?.also { productApi ->
            imageUrl = ""
            // The loop never breaks, so if several image entries match the id, the last one with a
            // non-empty URL list wins. `imageUrl` is reset for every list entry so one product's
            // image never carries over to the next.
            productImageList.forEach { listProductImage ->
                if (listProductImage.idProduct == "${productInApi.productIdValue}") {
                    if (listProductImage.imageUrlList.isNotEmpty()) {
                        imageUrl = listProductImage.imageUrlList[0]
                    }
                }
            }

            val productColor = if (productInApi.codeColorValue != null) {
                ProductColor(
                    codeColor = productInApi.codeColorValue,
                    name = productInApi.colorNameValue,
                    codeHex = productInApi.codeHexaValue,
                    null,
                    whiteUid = productInApi.whiteUidValue,
                    null,
                    null
                )
            } else null

            // A list product counts as available only when its store strategies include 1, the
            // same code that sets `isBuyableInStore` elsewhere.
            val isAvailable = productApi.source!!.productStoreStrategies.contains(1)

            productList.add(productApi
                .toProduct(
                    imageUrl = imageUrl,
                    quantity = productInApi.quantityValue,
                    productColor =  productColor,
                    isAvailable = isAvailable
                )
            )
        }
    }
    return productList
}

internal fun ProductDetailApi.toProduct(brandImageUrl: String?, imageUrl: String?): Product {
    return Product(
        id = productUidValue,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        label = label,
        category = categoryId[0],
        priceHT = priceValue,
        commercialPriceHT = commercialPrice,
        packagingCommercialUnit = packagingCommercialUnit?.ifEmpty { null }?.toFloat() ?: 1f,
        commercialUnit = commercialUnit,
        salesUnit = salesUnitValue,
        storageUnit = storageUnitValue,
        priceBeforeDiscount = priceBeforeDiscount,
        quantityPrices = quantityPrices?.asSequence()?.map { quantityPriceApi ->
            Pair(quantityPriceApi.quantity, quantityPriceApi.price)
        }?.toList() ?: emptyList(),
        isOutlet = false,
        brandImageUrl = UrlNormalizer.normalize(brandImageUrl),
        brand = brand,
        brandCode = brandCode,
        isInStock = stockValue > 0,
        isShippable = productStoreStrategies.contains(2),
        isBuyableInStore = productStoreStrategies.contains(1),
        isOnlyBuyableInStore = productStoreStrategies.contains(3),
        promotionType = priceType.toPromotionType(),
        conversionFactor = conversionFactorValue?.toFloat() ?: 1f,
        isTintable = tintableValue.isYes(),
        isDeliverable = isTrueValue(isDeliverableValue),
        variantSort = variantSortValue,
        variantCode = variantCode,
        variantData = variantData?.map { it.toVariant() },
        isRoomvo = isRoomvo,
        surfaceType = roomvoTypeValue?.let { SurfaceType.fromStringType(it) } ?: SurfaceType.UNKNOWN
    )
}

internal fun List<ProductApi>.toProducts(productImageList: List<ProductImage>?): List<Product> {
    return map { productApi ->
        val images = productImageList?.firstOrNull { imageApi -> imageApi.idProduct == productApi.source!!.productUidValue}
        // This overload always passes "" as the brand image URL. A product without an image entry
        // also gets "" for its image.
        if (images == null) productApi.toProduct("", "") else {
            productApi.toProduct("", images.imageUrlList.firstOrNull() ?: "")
        }
    }
}

internal fun List<ProductApi>.toProducts(brandImageList: List<BrandImage>?, productImageList: List<ProductImage>?): List<Product> {
    return map { productApi ->
        val images = productImageList?.firstOrNull { imageApi -> imageApi.idProduct == productApi.source!!.productUidValue}
        // `brandUrl` holds the product's first image URL and is passed as `imageUrl` below.
        val brandUrl = if (images == null) "" else {
            images.imageUrlList.firstOrNull() ?: ""
        }
        // Brands are matched by `idBrand` against the brand name, ignoring case, unlike the
        // `brandCode` match used for search results.
        val brands = brandImageList?.firstOrNull { brandImageApi -> brandImageApi.idBrand.equals(productApi.source!!.brand, ignoreCase = true)}
        productApi.source!!.toProduct(brands?.imageUrl, brandUrl)
    }
}

internal fun StoreOfferProductListResponse.toProductListQuery(
    searchProductAPI: SearchProductAPI,
    brandImageList: List<BrandImage>?,
    productImageList: List<ProductImage>?
) : ProductListQuery {
    // Everything except `cmsHomePage` is copied from the state built from the search response.
    val productState = searchProductAPI.toProductListState(brandImageList, productImageList)
    return ProductListQuery(
        cmsHomePage = cmsMobile,
        totalCount = productState.totalCount,
        productList = productState.productList,
        filterList = productState.filterList,
        sort = productState.sort,
        isDeliverable = productState.isDeliverable,
        appliedFilter = productState.appliedFilter
    )
}

/**
 * Codes 6, 7 and 8 select a promotion kind. Null or any other code gives `DEFAULT`.
 */
internal fun Int?.toPromotionType(): PromotionType {
    return when {
        this == 6 -> PromotionType.PROMOTION
        this == 7 -> PromotionType.QUANTITY
        this == 8 -> PromotionType.SALE
        else -> PromotionType.DEFAULT
    }
}

internal fun String?.isYes(): Boolean {
    // The comparison is exact and case-sensitive, so "oui" and null are both false.
    return this == "Oui"
}

internal fun isTrueValue(value: Any): Boolean {
    // A Boolean is returned as is, and a String is true only when it is "1". Any other type, such
    // as Int 1, is false.
    return if (value is Boolean) value else if (value is String) value == "1" else false
}
