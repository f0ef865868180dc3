package com.torleria.data.source.product

import app.model.ProductDetailLite
import app.model.SurfaceType
import com.torleria.data.model.web.ProductAPI
import com.torleria.data.model.web.toVariant

/**
 * Filter strings embed escaped quotes around the strategy number. This one matches strategy 1
 * exactly.
 */
const val strategyOneFilter = "product_store_strategies=\"1\""

const val strategyTwoFilter = "product_store_strategies=\"2\""

/**
 * Matches every strategy except 3.
 */
const val strategyNotThreeFilter = "product_store_strategies!=\"3\""

/**
 * Throws if source is null or categoryId is empty, since only the first category is read.
 */
fun toProductDetail(productDetailAPI: ProductAPI): ProductDetailLite {
    val productDetail = productDetailAPI.source!!

    return ProductDetailLite(
        productDetail.productUid,
        productDetail.categoryId.get(0),
        productDetail.label,
        productDetail.price,
        productDetail.brand,
        productDetail.variantData?.map{it.toVariant()},
        if (productDetail.roomvoType != null) SurfaceType.fromStringType(productDetail.roomvoType!!) else SurfaceType.UNKNOWN
    )
}

/**
 * Returns null for an empty list, so thumbnail lookups skip the request.
 */
fun joinProductIds(productIdList: List<Int>): String? =
    if (productIdList.isEmpty()) null else productIdList.joinToString(",")

fun withStoreSuffix(productIdList: List<String>, storeID: Int): String {
    // Returns ["12","34"] with store 5 as "12_5,34_5".
    return productIdList.joinToString(",") { "${it}_$storeID"}
}
