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

    fun trackScreen(screen: Screen): Completable =
        log(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME to screen.screenType.name)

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

    override fun logProductDetailEvent(eventName: String, product: AnalyticsProduct, userId: String?, additionalData: String?) =
        logProduct(eventName, product, "type" to userId, "location" to additionalData)

    override fun logStoreEvent(eventName: String, category: String, action: String, label: String?) =
        log(eventName, "store_id" to category, "store_name" to action, "location" to label)

    override fun logProductAnalytics(eventName: String, product: AnalyticsProduct, store: String, brand: String, screenType: String?) =
        logProduct(eventName, product, "type" to store, "location" to brand, "position" to screenType)

    override fun logSearchWithType(eventName: String, eventType: String, origin: String?, countryCode: String) =
        log(eventName, FirebaseAnalytics.Param.SEARCH_TERM to eventType, "search_type" to origin, "location" to countryCode)

    override fun logCartEvent(eventName: String, productsPage: Map<String, Int>, leadId: String?, eventCode: String?) =
        logProducts(eventName, productsPage, "type" to leadId, "location" to eventCode)

    override fun logLocationEvent(eventName: String, stepName: String, stepNumber: String) =
        log(eventName, "location" to stepName, "type" to stepNumber)

    override fun logCustomEvent(eventName: String, clickType: String, targetId: String, context: String) =
        log(eventName, "type" to clickType, "location" to targetId, "event_name" to context)

    override fun logMethodEvent(eventName: String, pageName: String) =
        log(eventName, FirebaseAnalytics.Param.METHOD to pageName)

    override fun logEventWithParams(eventName: String, searchTerm: String?, category: String?, subcategory: String?, location: String?, filters: String?) =
        log(eventName, "category" to searchTerm, FirebaseAnalytics.Param.CONTENT_TYPE to category, "document" to subcategory, "label" to location, "name" to filters)

    override fun logEvent(eventName: String) = log(eventName)

    override fun logProductEvent(eventName: String, brand: String, device: String?, serviceType: String?) =
        log(eventName, "product" to brand, "upc" to device, "ean" to serviceType)

    override fun logLocationTypeEvent(eventName: String, step: String, stepNumber: String) =
        log(eventName, "location" to step, "type" to stepNumber)

    override fun logTypeEvent(eventName: String, filterType: String?, filterValues: String, appliedAfter: String?) =
        log(eventName, FirebaseAnalytics.Param.ITEM_NAME to filterType, "type" to filterValues, FirebaseAnalytics.Param.ITEM_ID to appliedAfter)

    override fun logSimpleEvent(eventName: String) = log(eventName)

    override fun logOrderEvent(
        eventName: String, cartProducts: HashMap<String, Int>, clientType: String, orderPrice: Double?, unitPrice: String,
        voucher: Double, timeSlotTrack: Double, timeSlot: CartPaymentMethodEnum, orderType: String?, branch: String?
    ) = logProducts(
        eventName, cartProducts, FirebaseAnalytics.Param.VALUE to orderPrice, FirebaseAnalytics.Param.TRANSACTION_ID to unitPrice,
        FirebaseAnalytics.Param.SHIPPING to voucher, FirebaseAnalytics.Param.TAX to timeSlotTrack,
        "checkout_option" to timeSlot.name, "type" to clientType, FirebaseAnalytics.Param.COUPON to orderType, FirebaseAnalytics.Param.AFFILIATION to branch
    )

    override fun logPurchaseEvent(
        eventName: String, cartItems: Map<String, Int>, action: String?, price: Float, itemId: String, cartId: String,
        quantity: Float?, total_price: Float?, is_pickup: Float?, store_id: String?, payment_info: String?
    ) = logProducts(
        eventName, cartItems, FirebaseAnalytics.Param.TRANSACTION_ID to action, FirebaseAnalytics.Param.VALUE to price,
        "checkout_option" to itemId, "type" to cartId, "revenue" to quantity, FirebaseAnalytics.Param.TAX to total_price,
        FirebaseAnalytics.Param.DISCOUNT to is_pickup, FirebaseAnalytics.Param.COUPON to store_id, FirebaseAnalytics.Param.AFFILIATION to payment_info
    )

    override fun logAppEvent(eventName: String) = log(eventName)

    override fun logNavigationEvent(eventName: String, error: String, errorType: String) =
        log(eventName, "location" to error, "type" to errorType)

    override fun logBareEvent(eventName: String) = log(eventName)

    override fun logProductMapEvent(eventName: String, additionalInfo: Map<String, Int>, quantity: String?, itemType: String?) =
        logProducts(eventName, additionalInfo, "type" to quantity, "location" to itemType)

    override fun logWishlistEvent(eventName: String, quantity: Map<String, Int>, option: String?, enabledValues: String?) =
        logProducts(eventName, quantity, "type" to option, "location" to enabledValues)

    override fun logEmptyEvent() = log(FirebaseAnalytics.Event.APP_OPEN)

    override fun logSearchResultEvent(eventName: String, score: Int, totalRating: Int, isRedirecting: String, cameFromScreen: String) =
        log(eventName, "position" to score, "results_count" to totalRating, "search_type" to isRedirecting, "address" to cameFromScreen)

    override fun logCountEvent(eventName: String, status: String?, isGuide: Int?) =
        log(eventName, FirebaseAnalytics.Param.ITEM_NAME to status, FirebaseAnalytics.Param.VALUE to isGuide)

    override fun logItemEvent(eventName: String, action: String, logo: String, originId: String, geoZone: String, created: String?) =
        log(eventName, FirebaseAnalytics.Param.ITEM_ID to action, FirebaseAnalytics.Param.ITEM_NAME to logo, "type" to originId, "location" to geoZone, "position" to created)

    override fun logBasketEvent(eventName: String, additionalData: Map<String, Int>, quantity: String?, itemType: String?) =
        logProducts(eventName, additionalData, FirebaseAnalytics.Param.PROMOTION_NAME to quantity, "parent_domain" to itemType)

    override fun logInteractionEvent(eventName: String, source: String, category: String) =
        log(eventName, "location" to source, "type" to category)

    override fun logContentEvent(eventName: String, activationType: String, flowType: String, terminalName: String, resultMessage: String) =
        log(eventName, "content_name" to activationType, FirebaseAnalytics.Param.CONTENT_TYPE to flowType, "type" to terminalName, "location" to resultMessage)

    override fun logContentTypeEvent(eventName: String, event: String, date: String) =
        log(eventName, FirebaseAnalytics.Param.CONTENT_TYPE to event, "content_name" to date)

    override fun trackPurchase(screen: Screen) = trackScreen(screen)

    override fun logViewEvent(eventName: String, sessionId: String, screenName: String) =
        log(eventName, "location" to sessionId, "type" to screenName)

    override fun logFilterEvent(eventName: String, linkText: String, category: String) =
        log(eventName, "filters" to linkText, "type" to category)
}
