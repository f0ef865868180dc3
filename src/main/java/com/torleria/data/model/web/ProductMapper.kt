/*
 * Converts catalogue search and product web responses into the app's models: products, list
 * products, suggestions, filter groups, sort orders and list states. A search response goes
 * through toProductListState, which turns each hit into a Product and then adds filter groups from
 * the aggregations and a sort order from the sort value. To build each Product, the hit's picture
 * is found by matching the image entry's idProduct to the hit's productUid, and its brand logo by
 * matching brand code. Customer list entries go through toListProducts, where each entry looks up
 * its catalogue hit and picture by id. Every picture and logo URL passes through UrlNormalizer,
 * and many paths unwrap `source` with `!!`, so a hit without a source throws.
 */
package com.torleria.data.model.web

import app.model.BrandImage
import app.model.Filter2
import app.model.FilterItem
import app.model.ListProduct
import app.model.Product
import app.model.BundleComponent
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

/**
 * The catalogue web models mapped to the app's models.
 */
object ProductMapper {

/**
 * Delegates to the source's own toProduct, which sets hasStock from store stock alone. It then
 * overrides hasStock with the combined test. For example, stock 0 and deliveryStock 3 give true
 * here, but false from the source mapping alone.
 */
internal fun ProductAPI.toProduct(brandImageUrl: String?, imageUrl: String?): Product {
    // A hit whose source is null throws a NullPointerException here.
    val source = source!!
    // A product has stock when the store and delivery stock together are above zero.
    return source.toProduct(brandImageUrl, imageUrl).copy(hasStock = source.stock + source.deliveryStock.toInt() > 0)
}

/**
 * The product sheet: the brand comes from its own lookup (code, logo, clickable), the bundle
 * components take their pictures from the thumbnails fetched for them.
 */
@JvmStatic
fun mapToProductDetail(
    productDetail: ProductDetailAPI,
    productImages: HashMap<String, List<String>>?,
    brandCode: String?,
    brandImageUrl: String?,
    brandClickable: Boolean
): ProductDetail = with(productDetail) {
    // `salesConversionFactor` stays null when absent here, unlike the 1f fallback used when
    // building a `Product`.
    ProductDetail(
        id = productUid,
        categoryId = categoryId[0],
        name = label,
        priceHT = price,
        commercialPriceHT = commercialPrice,
        salesUnity = salesUnit,
        salesUnityPlural = salesUnitPlural,
        salesConversionFactor = conversionFactor?.toFloat(),
        storageUnity = storageUnit,
        storageUnityPlural = storageUnitPlural,
        commercialUnity = commercialUnit,
        packagingCommercialUnit = packagingCommercialUnit?.ifEmpty { null }?.toFloat() ?: 1f,
        priceBeforeDiscountHT = priceBeforeDiscount,
        quantityPriceList = quantityPrices?.map { Pair(it.quantity, it.price) },
        bundleComponent = bundleComponent?.map { component ->
            // A quantity of 0 falls back to the bundle quantity.
            BundleComponent(
                productId = component.productId,
                label = component.label,
                quantity = if (component.quantity == 0) component.bundleQuantity else component.quantity,
                weight = component.weight,
                imageUrl = productImages?.get(component.productId.toString())?.firstOrNull()?.let { UrlNormalizer.normalize(it) }
            )
        },
        ecoTaxe = ecoTaxe,
        ecoMob = ecoMob,
        isDestocking = false,
        isWithdrawable = productStoreStrategies.contains(2),
        isDeliverable = productStoreStrategies.contains(1),
        isOnlyBuyableInStore = productStoreStrategies.contains(3),
        brandId = brand,
        brandImageUrl = UrlNormalizer.normalize(brandImageUrl),
        brandClickable = brandClickable,
        brandCode = brandCode ?: this.brandCode,
        activityDomain = domain,
        technicalInformation = rangeDescription,
        priceType = priceType.toPromotionType(),
        isTintable = tintable.isYes(),
        isVariant = isTrueValue(isVariant),
        variantSort = variantSort,
        variantCode = variantCode,
        deliveryStock = deliveryStock,
        variant = variantData?.map { toVariant(it) },
        isRoomvo = isRoomvo,
        roomvoType = roomvoType?.let { SurfaceType.fromStringType(it) } ?: SurfaceType.UNKNOWN,
        ecoPMCB = ecoPMCB ?: 0f,
        ecoPart = ecoPart ?: 0f,
        ecoAbj = ecoAbj ?: 0f,
        ecoAut = ecoAut ?: 0f
    )
}

/**
 * Only the first suggestion is used and any later ones are ignored. A null or empty list yields a
 * Suggestion whose value is "".
 */
internal fun List<SuggestSearchAPI>?.toSuggestion(): Suggestion {
    val suggestText = if (this.isNullOrEmpty()) "" else {
        this[0].suggestText
    }
    return Suggestion(value = suggestText)
}

/**
 * Only the first ProductImage entry is read, and every URL in its list is normalized. URLs in
 * later entries are dropped.
 */
internal fun List<ProductImage>?.toNormalizedImageUrls(): List<String> {
    return if (this.isNullOrEmpty()) emptyList() else {
        this[0].imageUrlList.map {
            UrlNormalizer.normalize(it)
        }
    }
}

/**
 * Static entry point that forwards to the Map extension below.
 */
@JvmStatic
fun toFilters(aggregations: Map<String, AggregationItem>): List<Filter2> = aggregations.toFilters()

/**
 * Groups are added in a fixed order (brand, domain, category, price), and each only when its
 * aggregation key is present, so an empty map gives an empty list. In the first three groups, each
 * bucket's key serves as both the filter key and its display text.
 */
internal fun Map<String, AggregationItem>.toFilters(): List<Filter2> {
    val filters = mutableListOf<Filter2>()

    get("brand.raw")?.let { brandAggregationItem ->
        val optionItems = brandAggregationItem.buckets.map { bucketItem ->
            FilterItem(
                key = bucketItem.key,
                display = bucketItem.key,
                productCount = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            idGroup = "brand.raw",
            label = "Marque",
            filterItems = optionItems
        ))
    }

    get("domain")?.let { domainAggregationItem ->
        val optionItems = domainAggregationItem.buckets.map { bucketItem ->
            FilterItem(
                key = bucketItem.key,
                display = bucketItem.key,
                productCount = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            idGroup = "domain",
            label = "Métiers",
            filterItems = optionItems
        ))
    }

    get("category.raw")?.let { categoryAggregationItem ->
        val optionItems = categoryAggregationItem.buckets.map { bucketItem ->
            FilterItem(
                key = bucketItem.key,
                display = bucketItem.key,
                productCount = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            idGroup = "category.raw",
            label = "Catégories",
            filterItems = optionItems))
    }

    get("price")?.let { priceAggregationItem ->
        val optionItems = priceAggregationItem.buckets.map { bucketItem ->
            val title: String
            // Open-ended ranges are given explicit bounds
            if(bucketItem.from == null) {
                // This writes into the bucket object itself, and it runs before the title is built
                // so the title shows 0. For example, from null and to 50 give "De 0 € à 50 €" and
                // the key "0,50".
                bucketItem.from = 0
                title = "De ${bucketItem.from} € à ${bucketItem.to} €"
            } else if (bucketItem.to == null) {
                // The title is built before `to` is filled in, so the upper bound never shows. For
                // example, from 100 and to null give "+ 100 €" and the key "100,999999".
                title = "+ ${bucketItem.from} €"
                bucketItem.to = 999999
            } else {
                title = "De ${bucketItem.from} € à ${bucketItem.to} €"
            }
            // The key is the two bounds joined by a comma, taken after the open ends above have
            // been filled in.
            FilterItem(
                key = "${bucketItem.from},${bucketItem.to}",
                display = title,
                productCount = bucketItem.productCount,
            )
        }
        filters.add(Filter2(
            idGroup = "price",
            label = "Prix",
            filterItems = optionItems
        ))
    }

    return filters
}

/**
 * Each hit is matched against the image list and the brand list by a linear scan, so the cost
 * grows with hits times entries. A hit with no matching image, or whose image list is empty, gets
 * "" as its picture.
 */
internal fun SearchProductAPI.toProductListState(
    brandImageList: List<BrandImage>?,
    productImageList: List<ProductImage>?,
    onlyOnline: Boolean = false
): ProductListState {
    // The total comes from the response's count, not from the size of the mapped list.
    val totalCount = hitsData.count
    val productList = hitsData.productAPIList.map { productApi ->
        val images = productImageList?.firstOrNull { imageApi -> imageApi.idProduct == productApi.source!!.productUid}
        val imageUrl = if (images == null || images.imageUrlList.isEmpty()) {
            ""
        } else {
            images.imageUrlList[0]
        }
        // The brand is matched on brandCode with a case-sensitive equals, unlike the companion
        // toProducts, which matches idBrand ignoring case. A missing logo becomes "".
        val brandImageUrl = brandImageList?.firstOrNull { brandImageApi -> brandImageApi.brandCode.equals(productApi.source!!.brandCode)}?.imageUrl ?: ""
        productApi.toProduct(
            brandImageUrl = brandImageUrl,
            imageUrl = imageUrl
        )
    }
    // onlyOnline comes from the caller and defaults to false, and appliedFilter is always null
    // from this mapping.
    return ProductListState(
        totalCount = totalCount,
        productList = productList,
        filterList = aggregationsMap.toFilters(),
        sort = mapSort(sortValue),
        onlyOnline = onlyOnline,
        appliedFilter = null
    )
}

/** The sort that the search applied: price ascending, price descending, or the default. */
@JvmStatic
fun mapSort(sortValue: String?): ProductSortOrder = when (sortValue) {
    "price_asc" -> {
        ProductSortOrder.PRICE_ASC
    }
    "price_desc" -> {
        ProductSortOrder.PRICE_DESC
    }
    else -> ProductSortOrder.DEFAULT
}

/**
 * `domain!!` throws when the hit has no domain, so every hit mapped here needs one.
 */
private fun ProductAPI.toProduct(imageUrl: String, quantity: Int, productColor: ProductColor?, isAvailable: Boolean) : ListProduct {
    val source = source!!
    return ListProduct(
        id = source.productUid,
        name = source.label,
        domain = source.domain!!,
        quantity = quantity,
        priceHT = source.price,
        priceUnity = source.salesUnit,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        productColor = productColor,
        isAvailable = isAvailable
    )
}

/**
 * Static entry point that forwards to the List extension below.
 */
@JvmStatic
fun toListProducts(products: List<ProductAPI>, productImageList: List<ProductImage>, productInList: List<CustomerListProductAPI>): List<ListProduct> =
    products.toListProducts(productImageList, productInList)

/**
 * The loop runs over the customer's entries rather than the hits, so the output follows the entry
 * order. An entry with no matching hit is skipped, and a duplicated entry produces a duplicate
 * row. Ids are compared as strings against productUid.
 */
internal fun List<ProductAPI>.toListProducts(
    productImageList: List<ProductImage>,
    productInList: List<CustomerListProductAPI>
): List<ListProduct> {
    val productList = mutableListOf<ListProduct>()
    // This one variable is shared across entries and reset to "" for each matched entry before the
    // image scan.
    var imageUrl: String
    productInList.forEach { productInApi ->
        firstOrNull {
            "${productInApi.id}" == it.source?.productUid
        }?.also { productApi ->
            imageUrl = ""
            // The scan does not stop at the first match, so when several image entries share the
            // id, the last one with a non-empty list supplies the picture.
            productImageList.forEach { listProductImage ->
                if (listProductImage.idProduct == "${productInApi.id}") {
                    if (listProductImage.imageUrlList.isNotEmpty()) {
                        imageUrl = listProductImage.imageUrlList[0]
                    }
                }
            }

            // A color is built only when codeColor is present. The unnamed null arguments fill the
            // remaining constructor slots by position.
            val productColor = if (productInApi.codeColor != null) {
                ProductColor(
                    codeColor = productInApi.codeColor,
                    name = productInApi.codeName,
                    codeHex = productInApi.codeHexa,
                    null,
                    whiteUid = productInApi.whiteUID,
                    null,
                    null
                )
            } else null

            // A product is marked available when its store strategies contain 1, the same test
            // that sets isDeliverable in the product mappings.
            val isAvailable = productApi.source!!.productStoreStrategies.contains(1)

            productList.add(productApi
                .toProduct(
                    imageUrl = imageUrl,
                    quantity = productInApi.quantity,
                    productColor =  productColor,
                    isAvailable = isAvailable
                )
            )
        }
    }
    return productList
}

/**
 * `categoryId[0]` throws on an empty list. A packaging unit that is null or empty gives a factor
 * of 1f, while a non-numeric string makes toFloat throw. Strategies 2, 1 and 3 set buyable in
 * store, deliverable and only buyable in store.
 */
internal fun ProductDetailAPI.toProduct(brandImageUrl: String?, imageUrl: String?): Product {
    return Product(
        id = productUid,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        name = label,
        category = categoryId[0],
        priceHT = price,
        commercialPriceHT = commercialPrice,
        commercialFactor = packagingCommercialUnit?.ifEmpty { null }?.toFloat() ?: 1f,
        commercialUnity = commercialUnit,
        salesUnity = salesUnit,
        storageUnity = storageUnit,
        priceBeforeDiscountHT = priceBeforeDiscount,
        quantityPriceList = quantityPrices?.asSequence()?.map { quantityPriceApi ->
            Pair(quantityPriceApi.quantity, quantityPriceApi.price)
        }?.toList() ?: emptyList(),
        isDestocking = false,
        brandImageUrl = UrlNormalizer.normalize(brandImageUrl),
        brand = brand,
        brandCode = brandCode,
        hasStock = stock > 0,
        isBuyableInStore = productStoreStrategies.contains(2),
        isDeliverable = productStoreStrategies.contains(1),
        isOnlyBuyableInStore = productStoreStrategies.contains(3),
        priceType = priceType.toPromotionType(),
        conversionFactor = conversionFactor?.toFloat() ?: 1f,
        isTintable = tintable.isYes(),
        isVariant = isTrueValue(isVariant),
        variantSort = variantSort,
        variantCode = variantCode,
        variantAvailable = variantData?.map { toVariant(it) },
        isRoomvo = isRoomvo,
        roomvoType = roomvoType?.let { SurfaceType.fromStringType(it) } ?: SurfaceType.UNKNOWN
    )
}

/**
 * The brand logo URL is always "" here. The picture is the first URL of the matching image entry,
 * or "" when there is no entry or its list is empty.
 */
internal fun List<ProductAPI>.toProducts(productImageList: List<ProductImage>?): List<Product> {
    return map { productApi ->
        val images = productImageList?.firstOrNull { imageApi -> imageApi.idProduct == productApi.source!!.productUid}
        if (images == null) productApi.toProduct("", "") else {
            productApi.toProduct("", images.imageUrlList.firstOrNull() ?: "")
        }
    }
}

/**
 * Products with their first picture and their brand's logo.
 */
@JvmStatic
fun toProducts(products: List<ProductAPI>, brandImageList: List<BrandImage>?, productImageList: List<ProductImage>?): List<Product> {
    // Despite its name, `brandUrl` holds the product picture and is passed as the image URL. The
    // brand logo comes from `brands`, matched by idBrand against the hit's brand, ignoring case.
    // It is null when no brand matches.
    return products.map { productApi ->
        val images = productImageList?.firstOrNull { imageApi -> imageApi.idProduct == productApi.source!!.productUid}
        val brandUrl = if (images == null) "" else {
            images.imageUrlList.firstOrNull() ?: ""
        }
        val brands = brandImageList?.firstOrNull { brandImageApi -> brandImageApi.idBrand.equals(productApi.source!!.brand, ignoreCase = true)}
        // This calls the source's mapping directly, so hasStock here counts store stock only and
        // leaves delivery stock out.
        productApi.source!!.toProduct(brands?.imageUrl, brandUrl)
    }
}

/**
 * Builds the state with the default onlyOnline of false, then copies it into a query that also
 * carries the response's reference.
 */
@JvmStatic
fun toProductListQuery(
    response: StoreOfferProductListResponse,
    searchProductAPI: SearchProductAPI,
    brandImageList: List<BrandImage>?,
    productImageList: List<ProductImage>?
) : ProductListQuery {
    // Everything except `reference` is copied from the state built from the search response.
    val productState = searchProductAPI.toProductListState(brandImageList, productImageList)
    return ProductListQuery(
        reference = response.cmsMobile,
        totalCount = productState.totalCount,
        productList = productState.productList,
        filterList = productState.filterList,
        sort = productState.sort,
        onlyOnline = productState.onlyOnline,
        appliedFilter = productState.appliedFilter
    )
}

/** The first picture of each product's image list. */
@JvmStatic
fun getImageUrls(productImageList: List<ProductImage>?): List<String> = productImageList.toNormalizedImageUrls()

/**
 * Only the codes 6, 7 and 8 map to a specific type. A null or any other value gives DEFAULT.
 */
internal fun Int?.toPromotionType(): PromotionType {
    return when {
        this == 6 -> PromotionType.PROMOTION
        this == 7 -> PromotionType.QUANTITY
        this == 8 -> PromotionType.SALE
        else -> PromotionType.DEFAULT
    }
}

@JvmStatic
fun isYes(value: String?): Boolean = value.isYes()

internal fun String?.isYes(): Boolean {
    // This is an exact, case-sensitive comparison, so null and any other spelling give false.
    return this == "Oui"
}

@JvmStatic
fun isTrueValue(value: Any): Boolean {
    // A Boolean is returned as is, and a String counts as true only when it is "1". Anything else
    // is false, for example the string "true" or the Int 1.
    return if (value is Boolean) value else if (value is String) value == "1" else false
}
}
