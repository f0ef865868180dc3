package com.torleria.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI
import com.torleria.view.utils.buildProductKey

/**
 * Logs the add-to-list event for the products of a search response.
 *
 * Parameters:
 * - [type]: Optional type, logged only when not empty.
 * - [location]: Optional location of the add-to-list action, logged only when not empty.
 * - [firebaseAnalytics]: Instance of [FirebaseAnalytics] used to log the event.
 * - [eventName]: The analytics event name.
 * - [product]: A map of product keys and their quantities used to build the analytics
 *   products from the search response items.
 *
 * Analytics parameters logged:
 * - currency = "EUR"
 * - discount = 0.0
 * - type = [type]
 * - location = [location]
 * - content_name = for each product, [buildProductKey] of the product id, name and variant,
 *   or "$productId | $name" when the product has no variant, joined by ", "
 */
class ListEventLogger(
    val type: String?,
    val location: String?,
    val firebaseAnalytics: FirebaseAnalytics,
    val eventName: String,
    val product: Map<String, Int>
) : (ApiResponse<SearchProductAPI>) -> Unit {
    // Builds the analytics products from the search response and logs the event.
    private fun logAddToList(searchResponse: ApiResponse<SearchProductAPI>) {
        // Each item needs a non-null source, at least one category id, and a uid present in
        // [product]. Otherwise this throws and no event is logged.
        val products = searchResponse.data.hitsData.productAPIList.map { item ->
            val source = item.source!!

            // Look up the category labels of the product's first category id.
            val categoryStrings = CategoryHelper.findCategoryTree(source.categoryId[0])

            // The quantity comes from the [product] map, keyed by the product uid.
            buildProduct(item, categoryStrings, product[source.productUid]!!)
        }

        // content_name holds every product's key, joined by ", ". It is absent when there are no
        // items.
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            putDouble("discount", 0.0)
            // Null and empty type are both left out rather than logged as blank.
            if (!type.isNullOrEmpty()) {
                putString("type", type)
            }
            if (!location.isNullOrEmpty()) {
                putString("location", location)
            }
            if (products.isNotEmpty()) putString("content_name", products.joinToString(", ") { product ->
                if (product.variantName != null)
                    // With no variant the key is "id | name", e.g. id "42" and name "Chair" give
                    // "42 | Chair".
                    buildProductKey(product.productIdentifier, product.productNameText, product.variantName)
                else
                    product.productIdentifier + " | " + product.productNameText
            })
        }

        // Log the event in Firebase Analytics.
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Entry point as a success callback. Exceptions from the lookups above reach the caller.
     */
    override fun invoke(searchResponse: ApiResponse<SearchProductAPI>) {
        logAddToList(searchResponse)
    }
}
