package com.torleria.analytics

import android.content.Context
import android.os.Bundle
import app.api.TrackingApi
import app.model.AnalyticsProduct
import app.model.CartPaymentMethodEnum
import app.model.Screen
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable

/**
 * Records the app's analytics events in Firebase Analytics, under the name each caller gives.
 * Events that carry a product map (product id to quantity) list its products as items. PDBApplication
 * creates it through initialize.
 */
class AnalyticsSource private constructor(private val firebaseAnalytics: FirebaseAnalytics) : TrackingApi {

    companion object {
        private lateinit var instance: AnalyticsSource

        @JvmStatic
        fun initialize(context: Context) {
            instance = AnalyticsSource(FirebaseAnalytics.getInstance(context))
        }

        @JvmStatic
        fun getInstance(): AnalyticsSource = instance
    }

    // Logged at once: the screens call it without subscribing.
    fun trackScreen(screen: Screen) =
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen.screenType.name))

    private fun log(eventName: String, vararg params: Pair<String, Any?>): Completable = Completable.fromAction {
        firebaseAnalytics.logEvent(eventName, bundleOf(*params))
    }

    // Null and empty values are left out.
    private fun bundleOf(vararg params: Pair<String, Any?>) = Bundle().apply {
        params.forEach { (key, value) ->
            when (value) {
                is String -> if (value.isNotEmpty()) putString(key, value)
                is Int -> putLong(key, value.toLong())
                is Number -> putDouble(key, value.toDouble())
            }
        }
    }

    private fun logProduct(eventName: String, product: AnalyticsProduct, vararg params: Pair<String, Any?>): Completable =
        Completable.fromAction {
            firebaseAnalytics.logEvent(eventName, bundleOf(*params).apply {
                putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
                putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, arrayListOf(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.category)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, product.categoryTwo)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, product.categoryThree)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, product.categoryFour)
                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.variant)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brand)
                    product.price?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    product.quantity?.let { putLong(FirebaseAnalytics.Param.QUANTITY, it.toLong()) }
                }))
            })
        }

    // One item a product of the map, with its quantity.
    private fun logProducts(eventName: String, product: Map<String, Int>, vararg params: Pair<String, Any?>): Completable =
        Completable.fromAction {
            firebaseAnalytics.logEvent(eventName, bundleOf(*params).apply {
                putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
                putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(product.map { (id, quantity) ->
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, id)
                        putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
                    }
                }))
            })
        }

    override fun logProductDetailEvent(eventName: String, analyticsProductDetail: AnalyticsProduct, type: String?, location: String?) =
        logProduct(eventName, analyticsProductDetail, "type" to type, "location" to location)

    override fun logStoreEvent(eventName: String, storeID: String, storeName: String, type: String?) =
        log(eventName, "store_id" to storeID, "store_name" to storeName, "location" to type)

    override fun logProductAnalytics(eventName: String, product: AnalyticsProduct, type: String, location: String, keyName: String?) =
        logProduct(eventName, product, "type" to type, "location" to location, "position" to keyName)

    override fun logSearchWithType(eventName: String, searchKeywords: String, serachFocusType: String?, localisation: String) =
        log(eventName, FirebaseAnalytics.Param.SEARCH_TERM to searchKeywords, "search_type" to serachFocusType, "location" to localisation)

    override fun logCartEvent(eventName: String, product: Map<String, Int>, couponCode: String?, cartTotal: String?) =
        logProducts(eventName, product, "type" to couponCode, "location" to cartTotal)

    override fun logLocationEvent(eventName: String, location: String, type: String) =
        log(eventName, "location" to location, "type" to type)

    override fun logCustomEvent(eventName: String, type: String, location: String, eventNameCustom: String) =
        log(eventName, "type" to type, "location" to location, "event_name" to eventNameCustom)

    override fun logMethodEvent(eventName: String, method: String) =
        log(eventName, FirebaseAnalytics.Param.METHOD to method)

    override fun logEventWithParams(eventName: String, param1: String?, param2: String?, param3: String?, param4: String?, param5: String?) =
        log(eventName, "category" to param1, FirebaseAnalytics.Param.CONTENT_TYPE to param2, "document" to param3, "label" to param4, "name" to param5)

    override fun logEvent(eventName: String) = log(eventName)

    override fun logProductEvent(eventName: String, product: String, productCategoryKeyLogEvent: String?, orderId: String?) =
        log(eventName, "product" to product, "upc" to productCategoryKeyLogEvent, "ean" to orderId)

    override fun logLocationTypeEvent(eventName: String, location: String, type: String) =
        log(eventName, "location" to location, "type" to type)

    override fun logTypeEvent(eventName: String, location: String?, type: String, itemMapKey: String?) =
        log(eventName, FirebaseAnalytics.Param.ITEM_NAME to location, "type" to type, FirebaseAnalytics.Param.ITEM_ID to itemMapKey)

    override fun logSimpleEvent(eventName: String) = log(eventName)

    override fun logOrderEvent(
        eventName: String, productOrdered: HashMap<String, Int>, typeofOrder: String, totalCost: Double?, orderID: String,
        orderTax: Double, totalPrice: Double, paymentTypeMethod: CartPaymentMethodEnum, itemName: String?, localisation: String?
    ) = logProducts(
        eventName, productOrdered, FirebaseAnalytics.Param.VALUE to totalCost, FirebaseAnalytics.Param.TRANSACTION_ID to orderID,
        FirebaseAnalytics.Param.SHIPPING to orderTax, FirebaseAnalytics.Param.TAX to totalPrice,
        "checkout_option" to paymentTypeMethod.name, "type" to typeofOrder, FirebaseAnalytics.Param.COUPON to itemName, FirebaseAnalytics.Param.AFFILIATION to localisation
    )

    override fun logPurchaseEvent(
        eventName: String, product: Map<String, Int>, deliveryAddress: String?, cartTotal: Float, paymentTypeMethod: String, typeofOrder: String,
        deliveryAmount: Float?, totalAmount: Float?, totalTax: Float?, extra: String?, extra1: String?
    ) = logProducts(
        eventName, product, FirebaseAnalytics.Param.TRANSACTION_ID to deliveryAddress, FirebaseAnalytics.Param.VALUE to cartTotal,
        "checkout_option" to paymentTypeMethod, "type" to typeofOrder, "revenue" to deliveryAmount, FirebaseAnalytics.Param.TAX to totalAmount,
        FirebaseAnalytics.Param.DISCOUNT to totalTax, FirebaseAnalytics.Param.COUPON to extra, FirebaseAnalytics.Param.AFFILIATION to extra1
    )

    override fun logAppEvent(eventName: String) = log(eventName)

    override fun logNavigationEvent(eventName: String, location: String, type: String) =
        log(eventName, "location" to location, "type" to type)

    override fun logBareEvent(eventName: String) = log(eventName)

    override fun logProductMapEvent(eventName: String, product: Map<String, Int>, nameItemKey: String?, clickCallFrom: String?) =
        logProducts(eventName, product, "type" to nameItemKey, "location" to clickCallFrom)

    override fun logWishlistEvent(eventName: String, product: Map<String, Int>, contentId: String?, contentType: String?) =
        logProducts(eventName, product, "type" to contentId, "location" to contentType)

    override fun logEmptyEvent() = log(FirebaseAnalytics.Event.APP_OPEN)

    override fun logSearchResultEvent(eventName: String, avgCostpric: Int, avgSalePrice: Int, userSearchType: String, address: String) =
        log(eventName, "position" to avgCostpric, "results_count" to avgSalePrice, "search_type" to userSearchType, "address" to address)

    override fun logCountEvent(eventName: String, type: String?, itemCount: Int?) =
        log(eventName, FirebaseAnalytics.Param.ITEM_NAME to type, FirebaseAnalytics.Param.VALUE to itemCount)

    override fun logItemEvent(eventName: String, productID: String, productName: String, type: String, location: String, localisation: String?) =
        log(eventName, FirebaseAnalytics.Param.ITEM_ID to productID, FirebaseAnalytics.Param.ITEM_NAME to productName, "type" to type, "location" to location, "position" to localisation)

    override fun logBasketEvent(eventName: String, product: Map<String, Int>, total: String?, discount: String?) =
        logProducts(eventName, product, FirebaseAnalytics.Param.PROMOTION_NAME to total, "parent_domain" to discount)

    override fun logInteractionEvent(eventName: String, location: String, type: String) =
        log(eventName, "location" to location, "type" to type)

    override fun logContentEvent(eventName: String, contentName: String, contentType: String, type: String, location: String) =
        log(eventName, "content_name" to contentName, FirebaseAnalytics.Param.CONTENT_TYPE to contentType, "type" to type, "location" to location)

    override fun logContentTypeEvent(eventName: String, contentType: String, contentName: String) =
        log(eventName, FirebaseAnalytics.Param.CONTENT_TYPE to contentType, "content_name" to contentName)

    override fun trackPurchase(screen: Screen): Completable = Completable.fromAction { trackScreen(screen) }

    override fun logViewEvent(eventName: String, location: String, type: String) =
        log(eventName, "location" to location, "type" to type)

    override fun logFilterEvent(eventName: String, filters: String, type: String) =
        log(eventName, "filters" to filters, "type" to type)
}
