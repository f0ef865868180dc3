package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.AnalyticsProduct;
import app.model.CartPaymentMethodEnum;
import app.model.Screen;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking and analytics API.
 * Each method completes when tracking is done.
 */
public interface TrackingApi {

    /**
     * Tracks a screen view.
     */
    @NonNull
    Completable logProductDetailEvent(
        @NonNull String screenName,
        @NonNull AnalyticsProduct product,
        @Nullable String userId,
        @Nullable String additionalData
    );
    
    /**
     * Tracks a general event.
     */
    @NonNull
    Completable logStoreEvent(
        @NonNull String eventType,
        @NonNull String category,
        @NonNull String action,
        @Nullable String label
    );
    
    /**
     * Tracks a product view event.
     */
    @NonNull
    Completable logProductAnalytics(
        @NonNull String userId,
        @NonNull AnalyticsProduct product,
        @NonNull String store,
        @NonNull String brand,
        @Nullable String screenType
    );
    
    /**
     * Tracks a notification event.
     */
    @NonNull
    Completable logSearchWithType(
        @NonNull String notificationId,
        @NonNull String eventType,
        @Nullable String origin,
        @NonNull String countryCode
    );
    
    /**
     * Tracks a cart view event.
     */
    @NonNull
    Completable logCartEvent(
        @NonNull String userId,
        @NonNull Map<String, Integer> productsPage,
        @Nullable String leadId,
        @Nullable String eventCode
    );
    
    /**
     * Tracks a step view event.
     */
    @NonNull
    Completable logLocationEvent(
        @NonNull String userId,
        @NonNull String stepName,
        @NonNull String stepNumber
    );
    
    /**
     * Tracks a click event.
     */
    @NonNull
    Completable logCustomEvent(
        @NonNull String userId,
        @NonNull String clickType,
        @NonNull String targetId,
        @NonNull String context
    );
    
    /**
     * Tracks a page view.
     */
    @NonNull
    Completable logMethodEvent(
        @NonNull String userId,
        @NonNull String pageName
    );
    
    /**
     * Tracks a search event.
     */
    @NonNull
    Completable logEventWithParams(
        @NonNull String userId,
        @Nullable String searchTerm,
        @Nullable String category,
        @Nullable String subcategory,
        @Nullable String location,
        @Nullable String filters
    );
    
    /**
     * Tracks a login event.
     */
    @NonNull
    Completable logEvent(
        @NonNull String userId
    );
    
    /**
     * Tracks a signup event.
     */
    @NonNull
    Completable logProductEvent(
        @NonNull String userId,
        @NonNull String brand,
        @Nullable String device,
        @Nullable String serviceType
    );
    
    /**
     * Tracks a checkout step event.
     */
    @NonNull
    Completable logLocationTypeEvent(
        @NonNull String orderId,
        @NonNull String step,
        @NonNull String stepNumber
    );
    
    /**
     * Tracks a filter interaction.
     */
    @NonNull
    Completable logTypeEvent(
        @NonNull String userId,
        @Nullable String filterType,
        @NonNull String filterValues,
        @Nullable String appliedAfter
    );
    
    /**
     * Tracks a screen name event.
     */
    @NonNull
    Completable logSimpleEvent(
        @NonNull String userId
    );
    
    /**
     * Tracks an order event.
     */
    @NonNull
    Completable logOrderEvent(
        @NonNull String userId,
        @NonNull HashMap<String, Integer> cartProducts,
        @NonNull String clientType,
        @Nullable Double orderPrice,
        @NonNull String unitPrice,
        double voucher,
        double timeSlotTrack,
        @NonNull CartPaymentMethodEnum timeSlot,
        @Nullable String orderType,
        @Nullable String branch
    );
    
    /**
     * Tracks a cart update event.
     */
    @NonNull
    Completable logPurchaseEvent(
        @NonNull String userId,
        @NonNull Map<String, Integer> cartItems,
        @Nullable String action,
        float price,
        @NonNull String itemId,
        @NonNull String cartId,
        @Nullable Float quantity,
        @Nullable Float total_price,
        @Nullable Float is_pickup,
        @Nullable String store_id,
        @Nullable String payment_info
    );
    
    /**
     * Tracks a logout event.
     */
    @NonNull
    Completable logAppEvent(
        @NonNull String userId
    );
    
    /**
     * Tracks an error event.
     */
    @NonNull
    Completable logNavigationEvent(
        @NonNull String userId,
        @NonNull String error,
        @NonNull String errorType
    );
    
    /**
     * Tracks a deep link event.
     */
    @NonNull
    Completable logBareEvent(
        @NonNull String userId
    );
    
    /**
     * Tracks an add to cart event.
     */
    @NonNull
    Completable logProductMapEvent(
        @NonNull String userId,
        @NonNull Map<String, Integer> additionalInfo,
        @Nullable String quantity,
        @Nullable String itemType
    );
    
    /**
     * Tracks an add to comparator event.
     */
    @NonNull
    Completable logWishlistEvent(
        @NonNull String userId,
        @NonNull Map<String, Integer> quantity,
        @Nullable String option,
        @Nullable String enabledValues
    );
    
    /**
     * Tracks a session event.
     */
    @NonNull
    Completable logEmptyEvent();
    
    /**
     * Tracks a rating event.
     */
    @NonNull
    Completable logSearchResultEvent(
        @NonNull String userId,
        int score,
        int totalRating,
        @NonNull String isRedirecting,
        @NonNull String cameFromScreen
    );
    
    /**
     * Tracks a share event.
     */
    @NonNull
    Completable logCountEvent(
        @NonNull String userId,
        @Nullable String status,
        @Nullable Integer isGuide
    );
    
    /**
     * Tracks a promotion event.
     */
    @NonNull
    Completable logItemEvent(
        @NonNull String userId,
        @NonNull String action,
        @NonNull String logo,
        @NonNull String originId,
        @NonNull String geoZone,
        @Nullable String created
    );
    
    /**
     * Tracks a remove from cart event.
     */
    @NonNull
    Completable logBasketEvent(
        @NonNull String userId,
        @NonNull Map<String, Integer> additionalData,
        @Nullable String quantity,
        @Nullable String itemType
    );
    
    /**
     * Tracks a wishlist event.
     */
    @NonNull
    Completable logInteractionEvent(
        @NonNull String userId,
        @NonNull String source,
        @NonNull String category
    );
    
    /**
     * Tracks a form submission event.
     */
    @NonNull
    Completable logContentEvent(
        @NonNull String formName,
        @NonNull String activationType,
        @NonNull String flowType,
        @NonNull String terminalName,
        @NonNull String resultMessage
    );
    
    /**
     * Tracks a social share event.
     */
    @NonNull
    Completable logContentTypeEvent(
        @NonNull String userId,
        @NonNull String event,
        @NonNull String date
    );
    
    /**
     * Tracks a purchase event.
     */
    @NonNull
    Completable trackPurchase(
        @NonNull Screen screen
    );
    
    /**
     * Tracks an impression event.
     */
    @NonNull
    Completable logViewEvent(
        @NonNull String userId,
        @NonNull String sessionId,
        @NonNull String screenName
    );
    
    /**
     * Tracks a link click event.
     */
    @NonNull
    Completable logFilterEvent(
        @NonNull String url,
        @NonNull String linkText,
        @NonNull String category
    );

    /**
     * Calls with default arguments; each bit of the mask marks a parameter left to its default.
     */
    final class DefaultImpls {
        /**
         * Bits follow parameter position after api: userId is 0x1, quantity 0x2, option 0x4 and
         * enabledValues 0x8. Only option and enabledValues have a default, and that default is
         * null. Bits 0x1 and 0x2 are ignored, so userId and quantity must always be real values.
         */
        public static Completable logWishlistEvent$default(TrackingApi api, String userId,
                Map<String, Integer> quantity, String option, String enabledValues, int mask, Object handler) {
            // A non-null handler marks a super call, which this target never supports. It always
            // throws, so callers pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logWishlistEvent");
            }
            // Mask 0xC sends null for both optional strings, mask 0x4 nulls only option, and mask
            // 0 passes both through unchanged. Null is acceptable because logWishlistEvent
            // declares both parameters nullable. Inserting or reordering its parameters moves
            // these bits, so callers' masks must change with it.
            return api.logWishlistEvent(userId, quantity, (mask & 4) != 0 ? null : option,
                    (mask & 8) != 0 ? null : enabledValues);
        }
    }
}
