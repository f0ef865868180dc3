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

internal fun toCatalogProduct(catalogProductAPI: CatalogProductAPI, brandImageUrl: String?, imageUrl: String?): Product {
    // Verifie la presences de variants pour definir si c'est un pack de produits.
    return Product(
        idProduct = catalogProductAPI.productIdValue,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        label = catalogProductAPI.labelValue,
        taxedValue = null,
        priceValueET = catalogProductAPI.priceValue,
        previousPrice = null,
        commercialFactor = catalogProductAPI.attrQuantiteConditionnementCommerciableValue.toFloat(),
        commercialUnity = catalogProductAPI.attrUniteConditionnementCommerciableValue,
        isVatExempt = null,
        storageUnity = catalogProductAPI.storeUnitValue,
        strikethroughPrice = catalogProductAPI.strikethroughPriceValue,
        quantityPriceList = catalogProductAPI.quantityPricesValue?.asSequence()?.map { quantityPriceAPI ->
            Pair(
                quantityPriceAPI.accuracy,
                quantityPriceAPI.latitude
            )
        }
            ?.toList() ?: arrayListOf(),
        brandImage = UrlNormalizer.normalize(brandImageUrl),
        brand = catalogProductAPI.brandValue,
        brandCode = catalogProductAPI.brandCodeValue,
        statusFavorite = false,
        isStoreAvailable = catalogProductAPI.stockValue + catalogProductAPI.stockDeliveryValue > 0,
        // Availability codes: 2 = web, 1 = palet, 3 = palet retail
        isWebAvailable = catalogProductAPI.availabilitiesValue.contains(2),
        isPaletAvailable = catalogProductAPI.availabilitiesValue.contains(1),
        isPaletRetailAvailable = catalogProductAPI.availabilitiesValue.contains(3),
        promotionType = PromotionType.DEFAULT,
        keyword = null,
        isTintable = ProductMapper.isTintableProduct(catalogProductAPI.isTintableValue),
        isPackProduct = catalogProductAPI.variantDataValue != null && catalogProductAPI.variantCodeValue.isNotEmpty(),
        packLabel = null,
        packCode = catalogProductAPI.variantCodeValue,
        variants = catalogProductAPI.variantDataValue?.map { variant -> toVariant(variant) },
        isRoomvo = catalogProductAPI.isRoomvoValue,
        productType = if (catalogProductAPI.roomvoTypeValue != null) {
            SurfaceType.fromStringType(catalogProductAPI.roomvoTypeValue!!)
        } else {
            SurfaceType.UNKNOWN
        }
    )

}

internal fun toCatalogProductList(
    catalogProductListAPI: ProductCatalogListResponse,
    brandImageUrlList: List<BrandImage>,
    productImages: List<ProductImage>?,
): ProductListState {
    catalogProductListAPI.productsTotal
    return ProductListState(
        productsTotal = catalogProductListAPI.productsTotal,
        products = catalogProductListAPI.products.map { productResponse ->
            val productImage = productImages?.firstOrNull { it.idProduct == productResponse.productIdValue }
            val imageUrl = productImage?.imageUrlList?.firstOrNull()
            val brandImageUrl = brandImageUrlList.firstOrNull { it.brandCode.equals(productResponse.brandValue, true) }?.imageUrl
            toCatalogProduct(productResponse, brandImageUrl, imageUrl)
        },
        sortOptions = buildFilters(catalogProductListAPI),
        sort = when (catalogProductListAPI.sort) {
            "price_asc" -> ProductSortOrder.PRICE_ASC
            "price_desc" -> ProductSortOrder.PRICE_DESC
            "sort_value" -> ProductSortOrder.DEFAULT
            else -> ProductSortOrder.DEFAULT
        },
        isBrandSelection = catalogProductListAPI.isOnlyOnline,
        errorMessage = null
    )
}
internal fun buildFilters(productListResponse: ProductCatalogListResponse): List<Filter2> {
    val aggregations: Map<String, AggregationItem> = productListResponse.aggregationItems.filterValues{
        !it.buckets.isNullOrEmpty()
    }
    val aggregationFilters = productListResponse.facetsItems.mapNotNull { facet ->
        aggregations[facet.key]?.let { aggregation ->
            val buckets: List<Bucket> = aggregation.buckets
            var filtersList: List<FilterItem> = if (facet.key == "price") {
                buckets.map { bucket ->
                    val label: String
                    if (bucket.from == null) {
                        bucket.from = 0
                        label = "De 0 € à ${bucket.to} €"
                    } else if (bucket.to == null) {
                        label = "+ ${bucket.from} €"
                        // Open-ended upper bound
                        bucket.to = 999999
                    } else {
                        label = "De ${bucket.from} € à ${bucket.to} €"
                    }

                    FilterItem(
                        key = "${bucket.from},${bucket.to}",
                        name = label,
                        productCount = bucket.productCount,
                    )
                }
            } else {
                buckets.map { bucket ->
                    FilterItem(
                        key = bucket.key,
                        name = bucket.key,
                        productCount = bucket.productCount
                    )
                }
            }
            Filter2(
                key = facet.key,
                name = facet.name,
                productItems = filtersList
            )
        }
    }
    return aggregationFilters
}
