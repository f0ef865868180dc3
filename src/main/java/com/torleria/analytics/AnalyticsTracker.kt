/*
 * Gives the app one shared entry point for analytics. Each public method passes its arguments
 * unchanged to an AnalyticsEventTracker call, moves that work onto the IO scheduler with
 * subscribeOn, and subscribes at once. Callers neither wait for the event nor get a result back.
 * getInstance builds the single instance lazily, wiring in the production scheduler and the shared
 * AnalyticsSource. Every log method relies on that wiring, and the tracker keeps no other state.
 */
package com.torleria.analytics

import com.torleria.presenter.SchedulerProvider
import app.model.AnalyticsProduct
import app.model.CartPaymentMethodEnum
import app.model.Screen
import app.analytics.AnalyticsEventTracker

/**
 * The constructor is private, so getInstance is the only way to get a tracker, and scheduler and
 * tracker stay fixed for its lifetime.
 */
class AnalyticsTracker private constructor(
    private val scheduler: SchedulerProvider,
    private val tracker: AnalyticsEventTracker,
) {

    companion object {

        /**
         * Null until the first getInstance call, then holds the one built tracker.
         */
        private var instance: AnalyticsTracker? = null

        /**
         * The unlocked check returns the existing tracker on later calls. The second check inside
         * the lock stops two threads that both saw null from each building and storing their own
         * tracker.
         */
        fun getInstance(): AnalyticsTracker {
            instance?.let { return it }
            return synchronized(AnalyticsTracker::class.java) {
                instance ?: AnalyticsTracker(
                    SchedulerProvider.production(),
                    AnalyticsEventTracker(AnalyticsSource.getInstance())
                ).also { instance = it }
            }
        }
    }

    /**
     * Every method below follows the same pattern: build the tracker's stream, run it on
     * scheduler.io(), and subscribe without keeping the subscription, so a requested event cannot
     * be cancelled.
     */
    fun logLogin(eventName: String, method: String) {
        tracker.logMethodEvent(eventName, method).subscribeOn(scheduler.io()).subscribe()
    }

    fun logBasicEvent(eventName: String) {
        tracker.logAppEvent(eventName).subscribeOn(scheduler.io()).subscribe()
    }

    fun logSessionEvent(eventName: String) {
        tracker.logBareEvent(eventName).subscribeOn(scheduler.io()).subscribe()
    }

    /**
     * Despite the shared name, this method forwards to logProductAnalytics. The tracker's
     * logProductEvent is reached through logProductTrack instead.
     */
    fun logProductEvent(
        eventName: String,
        product: AnalyticsProduct,
        type: String,
        location: String,
        position: String? = null
    ) {
        tracker.logProductAnalytics(eventName, product, type, location, position)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logProductDetailEvent(
        eventName: String,
        productID: String,
        productName: String,
        type: String,
        location: String,
        position: String? = null
    ) {
        tracker.logItemEvent(eventName, productID, productName, type, location, position)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * orderId has a default but comes before the required total, so a caller that omits it must
     * pass the later arguments by name.
     */
    fun logPurchase(
        eventName: String,
        product: Map<String, Int>,
        orderId: String? = null,
        total: Float,
        paymentTypeMethod: String,
        typeofOrder: String,
        revenue: Float?,
        tax: Float? = null,
        discount: Float?,
        coupon: String? = null,
        affiliation: String? = null
    ) {
        // Arguments go by position, and revenue, tax and discount are all Float? values.
        // Reordering them here would still compile while sending each amount in another's place.
        tracker.logPurchaseEvent(
            eventName, product, orderId, total, paymentTypeMethod, typeofOrder, revenue, tax, discount, coupon, affiliation
        )
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logUserEvent(eventName: String) {
        tracker.logSimpleEvent(eventName).subscribeOn(scheduler.io()).subscribe()
    }

    fun logEventWithValue(eventName: String, itemName: String?, value: Int?) {
        tracker.logCountEvent(eventName, itemName, value).subscribeOn(scheduler.io()).subscribe()
    }

    fun logContentView(eventName: String, contentType: String, contentName: String) {
        tracker.logContentTypeEvent(eventName, contentType, contentName).subscribeOn(scheduler.io()).subscribe()
    }

    fun logProductsEvent(
        eventName: String,
        product: Map<String, Int>,
        promotion: String? = null,
        parentDomain: String? = null
    ) {
        tracker.logBasketEvent(eventName, product, promotion, parentDomain)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logStoreSelected(eventName: String, storeID: String, storeName: String, location: String) {
        tracker.logStoreEvent(eventName, storeID, storeName, location)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * position and resultsCount are adjacent Ints, so swapping them at a call site compiles
     * without warning.
     */
    fun logSearch(
        eventName: String, position: Int, resultsCount: Int,
        userSearchType: String, address: String
    ) {
        tracker.logSearchResultEvent(eventName, position, resultsCount, userSearchType, address)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logFilterApplied(eventName: String, filters: String, type: String) {
        tracker.logFilterEvent(eventName, filters, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logProductTrack(
        eventName: String,
        product: String,
        upc: String? = null,
        ean: String? = null
    ) {
        tracker.logProductEvent(eventName, product, upc, ean)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * Passes no event name or parameters to the tracker.
     */
    fun logAppOpen() {
        tracker.logEmptyEvent().subscribeOn(scheduler.io()).subscribe()
    }

    fun logNavigation(
        eventName: String,
        location: String,
        type: String
    ) {
        tracker.logNavigationEvent(eventName, location, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logLocationEvent(
        eventName: String,
        location: String,
        type: String
    ) {
        tracker.logLocationEvent(eventName, location, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * logLocationClick, logLocationView and logLocationSwipe share one signature but reach
     * different tracker methods (logInteractionEvent, logViewEvent, logLocationTypeEvent). Which
     * method is called, not its arguments, decides the call made.
     */
    fun logLocationClick(
        eventName: String,
        location: String,
        type: String
    ) {
        tracker.logInteractionEvent(eventName, location, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logLocationView(
        eventName: String,
        location: String,
        type: String
    ) {
        tracker.logViewEvent(eventName, location, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logLocationSwipe(
        eventName: String,
        location: String,
        type: String
    ) {
        tracker.logLocationTypeEvent(eventName, location, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * Takes a Screen value instead of an event name and forwards it whole.
     */
    fun logTag(tag: Screen) {
        tracker.logTaggedEvent(tag)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logProductView(eventName: String, analyticsProduct: AnalyticsProduct, category: String?, type: String?) {
        tracker.logProductDetailEvent(eventName, analyticsProduct, category, type)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * Cart, wishlist and checkout share one signature. This method calls logProductMapEvent, while
     * logCheckoutEvent is the one that calls the tracker's logCartEvent.
     */
    fun logCartEvent(eventName: String, product: Map<String, Int>, category: String? = null, list: String? = null) {
        tracker.logProductMapEvent(eventName, product, category, list)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logWishlistEvent(eventName: String, product: Map<String, Int>, category: String? = null, list: String? = null) {
        tracker.logWishlistEvent(eventName, product, category, list)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logCheckoutEvent(eventName: String, product: Map<String, Int>, category: String? = null, list: String? = null) {
        tracker.logCartEvent(eventName, product, category, list)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logOnlyEvent(eventName: String) {
        tracker.logEvent(eventName)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logContentEvent(
        eventName: String,
        contentName: String,
        contentType: String,
        type: String,
        location: String
    ) {
        tracker.logContentEvent(eventName, contentName, contentType, type, location)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logCustomEvent(
        eventName: String,
        type: String,
        location: String,
        eventNameCustom: String
    ) {
        tracker.logCustomEvent(eventName, type, location, eventNameCustom)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    fun logInteraction(
        eventName: String,
        itemNameOpen: String?,
        type: String,
        itemId: String? = null
    ) {
        tracker.logTypeEvent(eventName, itemNameOpen, type, itemId)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * Unlike logPurchase, the amounts here are Double and shipping and tax are required. The
     * payment method arrives as CartPaymentMethodEnum rather than a String.
     */
    fun logOrderCompleted(
        eventName: String,
        productOrdered: HashMap<String, Int>,
        typeofOrder: String,
        revenue: Double?,
        orderID: String,
        shipping: Double,
        tax: Double,
        paymentTypeMethod: CartPaymentMethodEnum,
        coupon: String?,
        affiliation: String?
    ) {
        // Ten arguments go by position, and revenue, shipping and tax are all Doubles, so their
        // order must match logOrderEvent's parameters.
        tracker.logOrderEvent(
            eventName,
            productOrdered,
            typeofOrder,
            revenue,
            orderID,
            shipping,
            tax,
            paymentTypeMethod,
            coupon,
            affiliation
        ).subscribeOn(scheduler.io()).subscribe()
    }

    /**
     * category, contentType and document have defaults but come before the required multiDocLabel
     * and multiDocName, so callers that skip them must name the later arguments.
     */
    fun logPaymentEvent(
        eventName: String,
        category: String? = null,
        contentType: String? = null,
        document: String? = null,
        multiDocLabel: String?,
        multiDocName: String?
    ) {
        tracker.logEventWithParams(
            eventName, category, contentType, document, multiDocLabel, multiDocName
        ).subscribeOn(scheduler.io()).subscribe()
    }

    fun logSearchKeywords(
        eventName: String, searchKeywords: String, localisation: String
    ) {
        tracker.logSearch(eventName, searchKeywords, localisation)
            .subscribeOn(scheduler.io())
            .subscribe()
    }

    /**
     * Unlike logSearchKeywords, this takes an optional search term value and calls
     * logSearchWithType. That value defaults to null but comes before the required localisation,
     * so a caller relying on the default must pass localisation by name.
     */
    fun logSearchResults(
        eventName: String, searchKeywords: String, searchTermValue: String? = null, localisation: String
    ) {
        tracker.logSearchWithType(eventName, searchKeywords, searchTermValue, localisation)
            .subscribeOn(scheduler.io())
            .subscribe()
    }
}
