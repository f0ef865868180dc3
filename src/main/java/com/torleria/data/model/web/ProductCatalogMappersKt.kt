/*
 * Converts a catalog search response into the app's product list state. toCatalogProductList walks
 * each product and finds its first picture and its brand logo in the side lists it is given. It
 * passes them to toCatalogProduct, which builds one Product. buildFilters turns facets and their
 * aggregation buckets into filter groups, and the applied filter is always left null.
 */
package com.torleria.data.model.web

import app.model.BrandImage
import app.model.Filter2
import app.model.FilterItem
import app.model.Product
import app.model.ProductImage
import app.model.ProductListState
import app.model.ProductSortOrder
import app.model.PromotionType
import app.model.SurfaceType
import app.url.UrlNormalizer

/**
 * Fields the catalog does not supply, such as category and conversion factor, stay null,
 * destocking is always false and the price type is always DEFAULT. Stock adds store and delivery
 * stock, so 0 in store and 3 for delivery gives hasStock true. A missing quantity price list
 * becomes an empty list. A product counts as a variant only when variantData is present and
 * variantCode is non-empty.
 */
internal fun toCatalogProduct(catalogProductAPI: CatalogProductAPI, brandImageUrl: String?, imageUrl: String?): Product {
    // Verifie la presences de variants pour definir si c'est un pack de produits.
    return Product(
        id = catalogProductAPI.productID,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        name = catalogProductAPI.label,
        category = null,
        priceHT = catalogProductAPI.price,
        commercialPriceHT = null,
        commercialFactor = catalogProductAPI.attrQuantiteConditionnementCommerciale.toFloat(),
        commercialUnity = catalogProductAPI.attr_unite_conditionnement_commerciale,
        salesUnity = null,
        storageUnity = catalogProductAPI.storeUnit,
        priceBeforeDiscountHT = catalogProductAPI.strikethroughPrice,
        quantityPriceList = catalogProductAPI.quantityPrices?.asSequence()?.map { quantityPriceAPI ->
            Pair(
                quantityPriceAPI.quantity,
                quantityPriceAPI.price
            )
        }
            ?.toList() ?: arrayListOf(),
        brandImageUrl = UrlNormalizer.normalize(brandImageUrl),
        brand = catalogProductAPI.brand,
        brandCode = catalogProductAPI.brandCode,
        isDestocking = false,
        hasStock = catalogProductAPI.stock + catalogProductAPI.stockDelivery > 0,
        // Strategy codes: 2 = sold in store, 1 = delivered, 3 = only in store
        isBuyableInStore = catalogProductAPI.productStoreStrategies.contains(2),
        isDeliverable = catalogProductAPI.productStoreStrategies.contains(1),
        isOnlyBuyableInStore = catalogProductAPI.productStoreStrategies.contains(3),
        priceType = PromotionType.DEFAULT,
        conversionFactor = null,
        isTintable = ProductMapper.isYes(catalogProductAPI.isTintable),
        isVariant = catalogProductAPI.variantData != null && catalogProductAPI.variantCode.isNotEmpty(),
        variantSort = null,
        variantCode = catalogProductAPI.variantCode,
        variantAvailable = catalogProductAPI.variantData?.map { variant -> toVariant(variant) },
        isRoomvo = catalogProductAPI.isRoomvo,
        roomvoType = if (catalogProductAPI.roomvoType != null) {
            // A null roomvoType falls back to SurfaceType.UNKNOWN, and any other value goes
            // through fromStringType.
            SurfaceType.fromStringType(catalogProductAPI.roomvoType!!)
        } else {
            SurfaceType.UNKNOWN
        }
    )

}

internal fun toCatalogProductList(
    catalogProductListAPI: ProductCatalogListResponseAPI,
    brandImageUrlList: List<BrandImage>,
    productImages: List<ProductImage>?,
): ProductListState {
    // Sort strings other than price_asc and price_desc, sort_value included, map to DEFAULT;
    // totalCount comes from the response count rather than from the mapped list.
    return ProductListState(
        totalCount = catalogProductListAPI.count,
        productList = catalogProductListAPI.response.map { productResponse ->
            val productImage = productImages?.firstOrNull { it.idProduct == productResponse.productID }
            val imageUrl = productImage?.imageUrlList?.firstOrNull()
            // Brand codes are compared ignoring case, so a logo keyed "abc" matches a product
            // coded "ABC".
            val brandImageUrl = brandImageUrlList.firstOrNull { it.brandCode.equals(productResponse.brandCode, true) }?.imageUrl
            toCatalogProduct(productResponse, brandImageUrl, imageUrl)
        },
        filterList = buildFilters(catalogProductListAPI),
        sort = when (catalogProductListAPI.sort) {
            "price_asc" -> ProductSortOrder.PRICE_ASC
            "price_desc" -> ProductSortOrder.PRICE_DESC
            "sort_value" -> ProductSortOrder.DEFAULT
            else -> ProductSortOrder.DEFAULT
        },
        onlyOnline = catalogProductListAPI.onlyOnline,
        appliedFilter = null
    )
}
internal fun buildFilters(productListResponse: ProductCatalogListResponseAPI): List<Filter2> {
    // Aggregations with an empty bucket list are dropped, so their facets yield no filter group.
    val aggregations: Map<String, AggregationItem> = productListResponse.aggregations.filterValues{
        !it.buckets.isNullOrEmpty()
    }
    // Groups keep the facet order, and mapNotNull skips facets that have no matching non-empty
    // aggregation.
    val aggregationFilters = productListResponse.facets.mapNotNull { facet ->
        aggregations[facet.key]?.let { aggregation ->
            val buckets: List<Bucket> = aggregation.buckets
            // Price buckets get a "from,to" range key and a euro label, while every other facet
            // uses the bucket key as both key and label.
            var filtersList: List<FilterItem> = if (facet.key == "price") {
                buckets.map { bucket ->
                    val label: String
                    if (bucket.from == null) {
                        // A missing lower bound is written back to the bucket as 0, so from null
                        // and to 50 give key "0,50" and label "De 0 € à 50 €".
                        bucket.from = 0
                        label = "De 0 € à ${bucket.to} €"
                    } else if (bucket.to == null) {
                        // A missing upper bound is written back as 999999, so from 100 and to null
                        // give label "+ 100 €" and key "100,999999".
                        label = "+ ${bucket.from} €"
                        // Open-ended upper bound
                        bucket.to = 999999
                    } else {
                        label = "De ${bucket.from} € à ${bucket.to} €"
                    }

                    FilterItem(
                        key = "${bucket.from},${bucket.to}",
                        display = label,
                        productCount = bucket.productCount,
                    )
                }
            } else {
                buckets.map { bucket ->
                    FilterItem(
                        key = bucket.key,
                        display = bucket.key,
                        productCount = bucket.productCount
                    )
                }
            }
            Filter2(
                idGroup = facet.key,
                label = facet.name,
                filterItems = filtersList
            )
        }
    }
    return aggregationFilters
}
