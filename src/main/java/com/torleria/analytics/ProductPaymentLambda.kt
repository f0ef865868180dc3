/*
 * Logs the Firebase event named by eventName for the products in a product search response. Each
 * hit becomes an analytics product through buildProduct, using the tree that CategoryHelper finds
 * for the hit's first category id, so category levels are found only after
 * CategoryHelper.buildForest has run. The order values from the constructor fill the event bundle,
 * and each product gets its own item bundle.
 */
package com.torleria.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI

class ProductPaymentLambda(
    private val orderId: String?,
    private val shippingCost: Float?,
    private val totalValueExVat: Float,
    private val totalVat: Float?,
    private val paymentTypeMethod: String?,
    private val type: String?,
    private val location: String?,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val eventName: String,
    private val product: Map<String, Int>
) : (ApiResponse<SearchProductAPI>) -> Unit {

    override fun invoke(response: ApiResponse<SearchProductAPI>) = trackProductPayment(response)

    fun trackProductPayment(response: ApiResponse<SearchProductAPI>) {
        // Every hit needs a non-null source, at least one category id and a productUid present in
        // product, or the !! and index accesses throw before anything is logged.
        val products = response.data.hitsData.productAPIList.map { productApi ->
            val productData = productApi.source!!
            // This is null when no tree has this category at depth 4, and the null is passed on to
            // buildProduct.
            val categoryTree = CategoryHelper.findCategoryTree(productData.categoryId[0])
            buildProduct(productApi, categoryTree, product[productData.productUid]!!)
        }
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            putDouble(FirebaseAnalytics.Param.DISCOUNT, 0.0)
            // Optional order fields are put only when set, so an empty or null orderId leaves
            // TRANSACTION_ID out.
            if (!orderId.isNullOrEmpty()) {
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
            }
            if (shippingCost != null) {
                putFloat(FirebaseAnalytics.Param.SHIPPING, shippingCost)
            }
            // VALUE is the total without VAT, and the VAT goes separately as TAX: for 100.0
            // excluding VAT and 20.0 of VAT, VALUE is 100.0 and TAX is 20.0.
            putFloat(FirebaseAnalytics.Param.VALUE, totalValueExVat)
            if (totalVat != null) {
                putFloat(FirebaseAnalytics.Param.TAX, totalVat)
            }
            // checkout_option is put even when paymentTypeMethod is null.
            putString("checkout_option", paymentTypeMethod)
            if (!type.isNullOrEmpty()) {
                putString("type", type)
            }
            if (!location.isNullOrEmpty()) {
                putString("location", location)
            }
            putParcelableArrayList(
                FirebaseAnalytics.Param.ITEMS,
                ArrayList(
                    products.map { analyticsProduct ->
                        Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_ID, analyticsProduct.productIdentifier)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, analyticsProduct.productNameText)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, analyticsProduct.categoryLabel)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, analyticsProduct.categoryTwoLabel)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, analyticsProduct.categoryThreeLabel)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, analyticsProduct.categoryFourLabel)
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, analyticsProduct.variantName)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, analyticsProduct.brandLabel)
                            // Price and quantity are left out of an item when the product has
                            // none.
                            analyticsProduct.priceAmount?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                            analyticsProduct.quantityCount?.let { putInt(FirebaseAnalytics.Param.QUANTITY, it) }
                        }
                    }
                )
            )
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
