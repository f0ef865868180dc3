package com.torleria.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI
import app.model.CartPaymentMethodEnum

/**
 * Logs the confirmation order event for the products of a search response.
 *
 * Parameters:
 * - [totalVAT]: Total order amount, logged as value.
 * - [orderID]: Order identifier, logged as transaction_id when not empty.
 * - [paymentTypeMethod]: Payment method of the order, logged as checkout_option.
 * - [type]: Optional type, logged only when not empty.
 * - [location]: Optional location of the confirm-order action, logged only when not empty.
 * - [firebaseAnalytics]: Instance of [FirebaseAnalytics] used to log the event.
 * - [eventName]: The analytics event name.
 * - [productOrdered]: A map of product keys and their quantities used to build the analytics
 *   products from the search response items.
 *
 * Analytics parameters logged:
 * - currency = "EUR"
 * - discount = 0.0
 * - value = [totalVAT]
 * - transaction_id = [orderID]
 * - checkout_option = [paymentTypeMethod].name
 * - type = [type]
 * - location = [location]
 * - items = one bundle per product
 */
class OrderEventLogger(
    val totalVAT: Double,
    val orderID: String,
    val paymentTypeMethod: CartPaymentMethodEnum,
    val type: String?,
    val location: String?,
    val firebaseAnalytics: FirebaseAnalytics,
    val eventName: String,
    val productOrdered: HashMap<String, Int>
) : (ApiResponse<SearchProductAPI>) -> Unit {

    // Builds the analytics products from the search response and logs the event.
    private fun logConfirmationOrder(searchResponse: ApiResponse<SearchProductAPI>) {
        // Each item needs a non-null source, at least one category id, and a uid present in
        // [productOrdered]. Otherwise this throws before anything is logged.
        val products = searchResponse.data.hitsData.productAPIList.map { item ->
            val source = item.source!!

            // Look up the category labels of the product's first category id.
            val categoryStrings = CategoryHelper.findCategoryTree(source.categoryId[0])

            // The quantity comes from the [productOrdered] map, keyed by the product uid.
            buildProduct(item, categoryStrings, productOrdered[source.productUid]!!)
        }

        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            putDouble("discount", 0.0)
            // value is always logged as given, including 0.0; no rounding is applied here.
            putDouble(FirebaseAnalytics.Param.VALUE, totalVAT)
            // An empty orderID leaves transaction_id out entirely instead of logging a blank id.
            if (orderID.isNotEmpty()) {
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderID)
            }
            // checkout_option is always present, unlike transaction_id, type and location.
            putString("checkout_option", paymentTypeMethod.name)
            if (!type.isNullOrEmpty()) {
                putString("type", type)
            }
            if (!location.isNullOrEmpty()) {
                putString("location", location)
            }

            // One item bundle per product; price and quantity only when present.
            val items = ArrayList<Bundle>()
            // Items keep the response order. Null labels or variant are stored as null values, not
            // omitted.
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
                    // Price and quantity keys are dropped when null, never written as zero.
                    if (product.priceAmount != null) {
                        putDouble(FirebaseAnalytics.Param.PRICE, product.priceAmount)
                    }
                    if (product.quantityCount != null) {
                        putInt(FirebaseAnalytics.Param.QUANTITY, product.quantityCount)
                    }
                })
            }
            // The items list is attached even when empty, so an empty response still logs the
            // event.
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
        }

        // Log the event in Firebase Analytics.
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Entry point as a success callback. Exceptions from the lookups above reach the caller.
     */
    override fun invoke(searchResponse: ApiResponse<SearchProductAPI>) {
        logConfirmationOrder(searchResponse)
    }
}
