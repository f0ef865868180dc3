package com.torleria.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI

/**
 * Unlike the other loggers, location and type are non-null and always logged.
 */
class ProductEventLogger(
    val location: String,
    val type: String,
    val firebaseAnalytics: FirebaseAnalytics,
    val eventName: String,
    val product: Map<String, Int>
): (ApiResponse<SearchProductAPI>) -> Unit{
    /**
     * Logs
     * the product event with its items for the products of a search response.
     *
     * Parameters:
     * - [location]: Location of the event.
     * - [type]: Type of the event.
     * - [firebaseAnalytics]: Instance of [FirebaseAnalytics] used to log the event.
     * - [eventName]: The analytics event name.
     * - [product]: A map of product keys and their quantities used to build the analytics
     *   products from the search response items.
     *
     * Analytics parameters logged:
     * - currency = "EUR"
     * - discount = 0.0
     * - location = [location]
     * - type = [type]
     * - items = one bundle per product
     */

    private fun logProductView(searchResponse: ApiResponse<SearchProductAPI>) {

        // Build analytics product from the search response.
        val products = searchResponse.data.hitsData.productAPIList.map { item ->
            val source = item.source!!

            // Look up the category labels of the product's first category id.
            val categoryStrings = CategoryHelper.findCategoryTree(source.categoryId[0])

            // The quantity comes from the [product] map, keyed by the product uid.
            buildProduct(item, categoryStrings, product[source.productUid]!!)
        }

        // Build Firebase event parameters (currency, discount, location, type, items).
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            putDouble("discount", 0.0)
            // Written even when empty strings; there is no emptiness check here.
            putString("location", location)
            putString("type", type)

            // One item bundle per product; price and quantity only when present.
            val items = ArrayList<Bundle>()
            // Items keep the response order. Null labels or variant stay as null entries, while
            // price and quantity keys are dropped when null.
            products.forEach { product ->
                items.add(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, product.productIdentifier)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, product.productNameText)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.categoryLabel)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, product.categoryTwoLabel)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, product.categoryThreeLabel)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, product.categoryFourLabel)
                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.variantName)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brandLabel)
                    if (product.priceAmount != null) {
                        putDouble(FirebaseAnalytics.Param.PRICE, product.priceAmount)
                    }
                    if (product.quantityCount != null) {
                        putInt(FirebaseAnalytics.Param.QUANTITY, product.quantityCount)
                    }
                })
            }
            // Attached even when empty, so a response with no items still logs the event.
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        // Log the event in Firebase Analytics.
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Throws without logging when an item lacks a source, a category id, or a uid entry in
     * [product].
     */
    override fun invoke(searchResponse: ApiResponse<SearchProductAPI>) {
        logProductView(searchResponse)
    }

}
