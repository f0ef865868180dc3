/*
 * Turns product data from two sources into flat analytics records. A product-detail view model
 * becomes an AnalyticsProduct, and an API product becomes the local AnalyticsProducts class. Both
 * builders read up to four category levels from a map keyed 1 to 4, and the quantity defaults to
 * 1.
 */
package com.torleria.analytics

import app.model.AnalyticsProduct
import app.product2.ProductDetailViewModel
import com.torleria.data.model.web.ProductAPI
import com.torleria.viewmodel.home.BaseRangeViewModel

data class AnalyticsProducts(
    val productIdentifier: String,
    val productNameText: String,
    val categoryLabel: String? = null,
    val categoryTwoLabel: String? = null,
    val categoryThreeLabel: String? = null,
    val categoryFourLabel: String? = null,
    val variantName: String? = null,
    val brandLabel: String? = null,
    val priceAmount: Double? = null,
    val quantityCount: Int? = null,
    val currency: String = "EUR",
)

/**
 * Arguments go to AnalyticsProduct by position, so their order must match its constructor. A
 * missing map key gives null: {1: A, 3: C} yields the labels A, null, C, null.
 */
fun buildProductDetail(
    productDetail: ProductDetailViewModel,
    variant: String?, category: Map<Int, BaseRangeViewModel>?, quantity: Int = 1
) = AnalyticsProduct(
    productDetail.id,
    productDetail.name,
    category?.get(1)?.label,
    category?.get(2)?.label,
    category?.get(3)?.label,
    category?.get(4)?.label,
    variant,
    productDetail.brandId,
    productDetail.priceHT,
    quantity
)

fun buildProduct(
    products: ProductAPI, category: Map<Int, BaseRangeViewModel>?,
    quantity: Int = 1
): AnalyticsProducts {
    /**
     * Throws NullPointerException when the API product has no source, before any field is read.
     */
    val source = products.source!!
    return AnalyticsProducts(
        source.productUid,
        source.label,
        category?.get(1)?.label,
        category?.get(2)?.label,
        category?.get(3)?.label,
        category?.get(4)?.label,
        // text of the variant whose id matches the product uid
        source.variantData?.firstOrNull { "${it.productID}" == source.productUid }?.value,
        source.brand,
        source.price,
        quantity
    )
}
