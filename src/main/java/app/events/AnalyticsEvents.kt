/*
 * Declares one method per event shape the app records, and each returns a Completable for the
 * caller to subscribe to or chain. Every method takes an event name except logEmptyEvent, which
 * takes nothing, and logTaggedEvent, which takes a Screen. Several share the same (eventName,
 * location, type) shape under different names. Nullable parameters mark what a caller may leave
 * out.
 */
package app.events

import app.model.AnalyticsProduct
import app.model.CartPaymentMethodEnum
import app.model.Screen
import io.reactivex.Completable

/**
 * The analytics events the app fires; each returns the Completable of its recording.
 */
interface AnalyticsEvents {
    /**
     * Products arrive as a map from a string key to an Int value; the item key and the click
     * origin may be null.
     */
    fun logProductMapEvent(eventName: String, product: Map<String, Int>, nameItemKey: String?, clickCallFrom: String?): Completable
    fun logSearchWithType(eventName: String, searchKeywords: String, serachFocusType: String?, localisation: String): Completable
    fun logProductDetailEvent(eventName: String, analyticsProductDetail: AnalyticsProduct, type: String?, location: String?): Completable
    fun logCustomEvent(eventName: String, type: String, location: String, eventNameCustom: String): Completable
    fun logMethodEvent(eventName: String, method: String): Completable
    /**
     * Five positional, nullable slots whose meaning is set by each caller and the implementation,
     * not by this interface.
     */
    fun logEventWithParams(eventName: String, param1: String?, param2: String?, param3: String?, param4: String?, param5: String?): Completable
    fun logEvent(eventName: String): Completable
    fun logProductEvent(eventName: String, product: String, productCategoryKeyLogEvent: String?, orderId: String?): Completable
    fun logLocationEvent(eventName: String, location: String, type: String): Completable
    fun logTypeEvent(eventName: String, location: String?, type: String, itemMapKey: String?): Completable
    fun logSimpleEvent(eventName: String): Completable
    /**
     * The widest event: amounts are Double and the payment method is the typed
     * CartPaymentMethodEnum. totalCost, itemName and localisation may be null, while orderID and
     * orderTax may not.
     */
    fun logOrderEvent(eventName: String, productOrdered: HashMap<String, Int>, typeofOrder: String, totalCost: Double?, orderID: String, orderTax: Double, totalPrice: Double, paymentTypeMethod: CartPaymentMethodEnum, itemName: String?, localisation: String?): Completable
    /**
     * Unlike logOrderEvent, amounts here are Float and the payment method is a plain String;
     * cartTotal is the only required amount.
     */
    fun logPurchaseEvent(eventName: String, product: Map<String, Int>, deliveryAddress: String?, cartTotal: Float, paymentTypeMethod: String, typeofOrder: String, deliveryAmount: Float?, totalAmount: Float?, totalTax: Float?, extra: String?, extra1: String?): Completable
    fun logAppEvent(eventName: String): Completable
    fun logLocationTypeEvent(eventName: String, location: String, type: String): Completable
    fun logBareEvent(eventName: String): Completable
    fun logCartEvent(eventName: String, product: Map<String, Int>, couponCode: String?, cartTotal: String?): Completable
    fun logWishlistEvent(eventName: String, product: Map<String, Int>, contentId: String?, contentType: String?): Completable
    /**
     * The only method without an event name, so the implementation alone decides what it records.
     */
    fun logEmptyEvent(): Completable
    /**
     * Average prices are Int here, while the order and purchase events use Double and Float.
     */
    fun logSearchResultEvent(eventName: String, avgCostpric: Int, avgSalePrice: Int, userSearchType: String, address: String): Completable
    fun logCountEvent(eventName: String, type: String?, itemCount: Int?): Completable
    fun logItemEvent(eventName: String, productID: String, productName: String, type: String, location: String, localisation: String?): Completable
    fun logBasketEvent(eventName: String, product: Map<String, Int>, total: String?, discount: String?): Completable
    fun logNavigationEvent(eventName: String, location: String, type: String): Completable
    fun logContentEvent(eventName: String, contentName: String, contentType: String, type: String, location: String): Completable
    fun logInteractionEvent(eventName: String, location: String, type: String): Completable
    /**
     * Keyed by a Screen value instead of an event name string.
     */
    fun logTaggedEvent(tag: Screen): Completable
    fun logContentTypeEvent(eventName: String, contentType: String, contentName: String): Completable
    fun logViewEvent(eventName: String, location: String, type: String): Completable
    fun logFilterEvent(eventName: String, filters: String, type: String): Completable
    fun logSearch(eventName: String, searchKeywords: String, localisation: String): Completable
    fun logStoreEvent(eventName: String, storeID: String, storeName: String, type: String?): Completable
    fun logProductAnalytics(eventName: String, product: AnalyticsProduct, type: String, location: String, keyName: String?): Completable
}
