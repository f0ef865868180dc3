/*
 * Implements AnalyticsEvents by handing each call straight to the injected TrackingApi and
 * returning the Completable it gives back, so this class holds no state beyond that source and
 * adds no checks, defaults or threading of its own. Arguments reach the source in the order
 * received, and nullable ones stay null. Two methods do not go to a source method of the same
 * name: logTaggedEvent calls trackPurchase, and logSearch reuses logSearchWithType with no focus
 * type. When the returned work runs depends on the source and on whoever subscribes.
 */
package app.analytics

import app.api.TrackingApi
import app.events.AnalyticsEvents
import app.model.AnalyticsProduct
import app.model.CartPaymentMethodEnum
import app.model.Screen
import io.reactivex.Completable

/**
 * Forwards every analytics event to the underlying analytics source.
 */
class AnalyticsEventTracker(private val analyticsSource: TrackingApi) : AnalyticsEvents {

    /**
     * Nullable nameItemKey and clickCallFrom are forwarded unchanged, so whether a null is dropped
     * or sent is decided by the source.
     */
    override fun logProductMapEvent(
        eventName: String,
        product: Map<String, Int>,
        nameItemKey: String?,
        clickCallFrom: String?
    ): Completable {
       return analyticsSource.logProductMapEvent(eventName,product,nameItemKey,clickCallFrom)
    }

    /**
     * This is also the target of logSearch, which calls the source's logSearchWithType with
     * serachFocusType set to null, so a typed and an untyped search share one source call.
     */
    override fun logSearchWithType(
        eventName: String,
        searchKeywords: String,
        serachFocusType: String?,
        localisation: String
    ): Completable {

        return analyticsSource.logSearchWithType(eventName,searchKeywords,serachFocusType,localisation )


    }

    /**
     * The AnalyticsProduct instance itself is handed on, and nothing is read from it here.
     */
    override fun logProductDetailEvent(
        eventName: String,
        analyticsProductDetail: AnalyticsProduct,
        type: String?,
        location: String?
    ): Completable {

        return analyticsSource.logProductDetailEvent(eventName,analyticsProductDetail,type,location)

    }

    /**
     * All four parameters are String, so the compiler would not catch a swap, and they must keep
     * the order the source expects.
     */
    override fun logCustomEvent(
        eventName: String,
        type: String,
        location: String,
        eventNameCustom: String
    ): Completable {
        return analyticsSource.logCustomEvent(eventName,type,location,eventNameCustom)
    }

    override fun logMethodEvent(eventName: String, method: String): Completable {
        return analyticsSource.logMethodEvent(eventName,method)
    }

    /**
     * Each param slot maps by position to the same slot in the source call; for example, param3
     * here arrives as the source's fourth argument, after eventName, param1 and param2.
     */
    override fun logEventWithParams(
        eventName: String,
        param1: String?,
        param2: String?,
        param3: String?,
        param4: String?,
        param5: String?
    ): Completable {
        return analyticsSource.logEventWithParams(eventName,param1,param2,param3,param4,param5)
    }

    override fun logEvent(eventName: String): Completable {
        return analyticsSource.logEvent(eventName)
    }

    override fun logProductEvent(
        eventName: String,
        product: String,
        productCategoryKeyLogEvent: String?,
        orderId: String?
    ): Completable {
        return analyticsSource.logProductEvent(eventName, product, productCategoryKeyLogEvent, orderId)
    }

    override fun logLocationEvent(eventName: String, location: String, type: String): Completable {
        return analyticsSource.logLocationEvent(eventName, location, type)
    }

    override fun logTypeEvent(
        eventName: String,
        location: String?,
        type: String,
        itemMapKey: String?
    ): Completable {
        return analyticsSource.logTypeEvent(eventName,location,type,itemMapKey)
    }

    override fun logSimpleEvent(eventName: String): Completable {
        return analyticsSource.logSimpleEvent(eventName)
    }

    /**
     * The caller's HashMap is passed by reference and not copied here; money values stay Double,
     * and only totalCost may be null.
     */
    override fun logOrderEvent(
        eventName: String,
        productOrdered: HashMap<String, Int>,
        typeofOrder: String,
        totalCost: Double?,
        orderID: String,
        orderTax: Double,
        totalPrice: Double,
        paymentTypeMethod: CartPaymentMethodEnum,
        itemName: String?,
        localisation: String?
    ): Completable {
        return analyticsSource.logOrderEvent(
            eventName,
            productOrdered,
            typeofOrder,
            totalCost,
            orderID,
            orderTax,
            totalPrice,
            paymentTypeMethod,
            itemName,
            localisation
        )
    }

    /**
     * Unlike in logOrderEvent, amounts here are Float and go through without conversion to Double;
     * cartTotal is required, while deliveryAmount, totalAmount and totalTax may be null.
     */
    override fun logPurchaseEvent(
        eventName: String,
        product: Map<String, Int>,
        deliveryAddress: String?,
        cartTotal: Float,
        paymentTypeMethod: String,
        typeofOrder: String,
        deliveryAmount: Float?,
        totalAmount: Float?,
        totalTax: Float?,
        extra: String?,
        extra1: String?
    ): Completable {
        return analyticsSource.logPurchaseEvent(eventName, product, deliveryAddress, cartTotal, paymentTypeMethod, typeofOrder, deliveryAmount, totalAmount, totalTax, extra, extra1)
    }

    override fun logAppEvent(eventName: String): Completable {
        return analyticsSource.logAppEvent(eventName)
    }

    override fun logLocationTypeEvent(
        eventName: String,
        location: String,
        type: String
    ): Completable {
        return analyticsSource.logLocationTypeEvent(eventName,location,type)
    }

    override fun logBareEvent(eventName: String): Completable {
        return analyticsSource.logBareEvent(eventName)
    }

    override fun logCartEvent(
        eventName: String,
        product: Map<String, Int>,
        couponCode: String?,
        cartTotal: String?
    ): Completable {
        return analyticsSource.logCartEvent(eventName,product,couponCode,cartTotal)
    }

    override fun logWishlistEvent(
        eventName: String,
        product: Map<String, Int>,
        contentId: String?,
        contentType: String?
    ): Completable {
        return analyticsSource.logWishlistEvent(eventName,product,contentId,contentType)
    }

    /**
     * This is the only method here that takes no event name, and the call is forwarded with no
     * arguments.
     */
    override fun logEmptyEvent(): Completable {
        return analyticsSource.logEmptyEvent()
    }

    /**
     * The averages arrive and leave as Int, and nothing is rounded or converted here.
     */
    override fun logSearchResultEvent(
        eventName: String,
        avgCostpric: Int,
        avgSalePrice: Int,
        userSearchType: String,
        address: String
    ): Completable {
        return analyticsSource.logSearchResultEvent(eventName,avgCostpric,avgSalePrice,userSearchType,address)
    }

    /**
     * A null itemCount is forwarded as null rather than replaced by zero.
     */
    override fun logCountEvent(
        eventName: String,
        type: String?,
        itemCount: Int?
    ): Completable {
        return analyticsSource.logCountEvent(eventName,type,itemCount)
    }

    /**
     * productID, productName, type and location are all non-null Strings forwarded by position, so
     * their order here must match the source's.
     */
    override fun logItemEvent(
        eventName: String,
        productID: String,
        productName: String,
        type: String,
        location: String,
        localisation: String?
    ): Completable {
        return analyticsSource.logItemEvent(eventName,productID,productName,type,location,localisation)
    }

    override fun logBasketEvent(
        eventName: String,
        product: Map<String, Int>,
        total: String?,
        discount: String?
    ): Completable {

        return analyticsSource.logBasketEvent(eventName,product,total,discount)
    }

    override fun logNavigationEvent(
        eventName: String,
        location: String,
        type: String
    ): Completable {

        return analyticsSource.logNavigationEvent(eventName,location,type)
    }

    /**
     * Here contentName comes before contentType, while logContentTypeEvent takes contentType
     * first; each method passes its arguments in its own declared order.
     */
    override fun logContentEvent(
        eventName: String,
        contentName: String,
        contentType: String,
        type: String,
        location: String
    ): Completable {

        return analyticsSource.logContentEvent(eventName,contentName,contentType,type,location)

    }

    override fun logInteractionEvent(
        eventName: String,
        location: String,
        type: String
    ): Completable {

        return analyticsSource.logInteractionEvent(eventName,location,type)
    }

    /**
     * This is the only method whose target name differs from its own: any Screen tag goes to the
     * source's trackPurchase, so a change to either side must keep this mapping.
     */
    override fun logTaggedEvent(tag: Screen): Completable {
        return analyticsSource.trackPurchase(tag)
    }

    override fun logContentTypeEvent(
        eventName: String,
        contentType: String,
        contentName: String
    ): Completable {

        return analyticsSource.logContentTypeEvent(eventName,contentType,contentName)
    }

    override fun logViewEvent(
        eventName: String,
        location: String,
        type: String
    ): Completable {
        return analyticsSource.logViewEvent(eventName, location, type)
    }

    override fun logFilterEvent(
        eventName: String,
        filters: String,
        type: String
    ) :Completable{
        return analyticsSource.logFilterEvent(eventName, filters, type)
    }

    override fun logSearch(
        eventName: String,
        searchKeywords: String,
        localisation: String
    ) : Completable{
        // The focus-type slot is filled with null so that this shorthand lines up with the four
        // parameters of logSearchWithType.
        return analyticsSource.logSearchWithType(eventName, searchKeywords, null, localisation)
    }

    /**
     * Only type may be null, and the store ID and name are required.
     */
    override fun logStoreEvent(
        eventName: String,
        storeID: String,
        storeName: String,
        type: String?
    ): Completable{
        return analyticsSource.logStoreEvent(eventName,storeID,storeName,type)
    }

    /**
     * keyName is the one optional argument, while product, type and location are required and
     * forwarded as given.
     */
    override fun logProductAnalytics(
        eventName: String,
        product: AnalyticsProduct,
        type: String,
        location: String,
        keyName: String?
    ):Completable{
        return analyticsSource.logProductAnalytics(eventName, product, type, location, keyName)
    }


}
