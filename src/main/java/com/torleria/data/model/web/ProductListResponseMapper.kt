/*
 * Turns a product search response into a ProductListState. Each hit becomes a product with at most
 * one list image and one brand image, the aggregations become filter groups, and the sort text
 * becomes a ProductSortOrder. buildFilters is public and also runs on its own.
 */
package com.torleria.data.model.web

import app.model.BrandImage
import app.model.Filter2
import app.model.FilterItem
import app.model.ProductImage
import app.model.ProductListState
import app.model.ProductSortOrder

/**
 * Products keep response order. Image lookups run only when their lists are non-null, and then
 * `source!!` throws if an item has no source.
 */
fun toProductList(productListResponse: ProductListResponseAPI, vl3Proxy: List<BrandImage>?, productImages: List<ProductImage>?): ProductListState {
    // The count comes from the response, not from the size of the mapped list.
    val numberOfElements = productListResponse.response.hitsData.count
    val products = productListResponse.response.hitsData.productAPIList.map {
        // This is a linear search per hit, so with duplicate ids the first image entry wins.
        val productImage = productImages?.find { productImage ->
            productImage.idProduct == it.source!!.productUid
        }

        // Only the first URL is used; no match or an empty list gives null.
        val imageUrl: String? = if(productImage != null && productImage.imageUrlList.isNotEmpty()){
            productImage.imageUrlList[0]
        } else{
            null
        }

        // The brand match ignores case, and the first matching entry wins.
        val vl3Image = vl3Proxy?.find { p ->
            p.idBrand.equals(it.source!!.brand,true)
        }

        // A missing brand image is passed as an empty string, not null.
        with(ProductMapper) { it.toProduct(vl3Image?.imageUrl ?: "", imageUrl) }
    }

    val filters = buildFilters(productListResponse)


    // A null or unknown sort value falls back to DEFAULT.
    val sortOrder = when (productListResponse.sort) {
        "sort_value" -> ProductSortOrder.DEFAULT
        "price_desc" -> ProductSortOrder.PRICE_DESC
        "price_asc" -> ProductSortOrder.PRICE_ASC
        else -> ProductSortOrder.DEFAULT
    }

    val onlyOnline = productListResponse.onlyOnline


    // This mapper always leaves the last field null.
    return ProductListState(
            numberOfElements,
            products,
            filters,
            sortOrder,
            onlyOnline,
            null
    )
}

/**
 * Pairs each facet with the aggregation that has the same key.
 */
fun buildFilters(productListResponse: ProductListResponseAPI): List<Filter2> {
    // Aggregations with null or empty buckets are dropped, so their facets yield no filter.
    val aggregationMap = productListResponse.response.aggregationsMap.filterNot {
        it.value.buckets.isNullOrEmpty()
    }

    // Filter order follows the facets list.
    val finalFilters = productListResponse.facets.mapNotNull {
        // A facet with no matching aggregation, or whose buckets were dropped, gives null and is
        // skipped by mapNotNull.
        val value = aggregationMap[it.key]
        value?.let { aggregationItem ->
            val items = if (it.key == "price") {
                // Only the facet keyed exactly price gets range labels.
                aggregationItem.buckets.map { bucketItem ->

                    val label = if (bucketItem.from == null) {
                        // This writes into the response bucket, so the value reads "0,to", e.g.
                        // "0,50".
                        bucketItem.from = 0
                        "De 0 € à ${bucketItem.to} €"
                    } else if (bucketItem.to == null) {
                        // The label is built before to is changed, so it shows only the lower
                        // bound.
                        val openLabel = "+ ${bucketItem.from} €"
                        // open-ended range: use a large upper bound
                        bucketItem.to = 999999
                        // For from = 100 the label is "+ 100 €" and the value is "100,999999".
                        openLabel
                    } else {
                        "De ${bucketItem.from} € à ${bucketItem.to} €"
                    }

                    // For from 10 and to 50, the key is 10,50 and the label De 10 € à 50 €.
                    FilterItem(
                        key = "${bucketItem.from},${bucketItem.to}",
                        display = label,
                        productCount = bucketItem.productCount
                    )
                }
            } else {
                // Non-price buckets use the key as both value and label.
                aggregationItem.buckets.map { bucketItem ->
                    FilterItem(
                        key = bucketItem.key,
                        display = bucketItem.key,
                        productCount = bucketItem.productCount
                    )
                }
            }
            // The group keeps the facet's key and name, and the bucket order.
            Filter2(
                idGroup = it.key,
                label = it.name,
                filterItems = items
            )
        }
    }
    return finalFilters
}
