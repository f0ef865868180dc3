package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.AvailableDate;
import app.model.AvailableDate2;
import app.model.AvailableHourVl;
import app.model.AvailableHours;
import app.model.Cart;
import app.model.DeliveryTransport;
import app.model.StorePickup;

import io.reactivex.Single;

import java.util.List;

import kotlin.a1_2;
import kotlin.coroutines.Continuation;

/**
 * Checkout process API.
 * Provides shipping rates, delivery options, payment methods,
 * cart management, and coupon handling.
 */
public interface CheckoutApi {

	/**
	 * This emits a Cart, as every cart query in this interface does.
	 */
	@NonNull
	Single<Cart> getCart2();

	/**
	 * The page numbers are plain ints, and both string codes may be null.
	 */
	@NonNull
	Single<Cart> getCartPage(int page, int pageSize, @Nullable String dynamicCode, @Nullable String stateCode);

	@NonNull
	Single<Cart> clearCart2();

	/**
	 * Unlike the other cart queries, this one takes no page argument, only two sort ints.
	 */
	@NonNull
	Single<Cart> getCartByCategory(int sortBy, int sortBy1, @Nullable String brandId);

	/**
	 * Here the store ID may be null, while the page is always given.
	 */
	@NonNull
	Single<Cart> getCartByStore(@Nullable Integer storeId, int page, @Nullable String productCode,
									@Nullable String categoryId);

	@NonNull
	Single<Cart> getCartByDate(int page, int pageSize, @Nullable String modelCode, @Nullable String categoryId);

	@NonNull
	Single<Cart> getCartByPriority(int page, int pageSize, @Nullable String code, @Nullable String type);

	/**
	 * The quoteId is the only cart-query string that must be non-null.
	 */
	@NonNull
	Single<Cart> getCartByStatus(int page, int pageSize, @NonNull String quoteId, @Nullable String categoryId);

	@NonNull
	Single<Cart> getCartByFilter(int page, int pageSize, @Nullable String brandId);

	/**
	 * Gets delivery transports (suspending).
	 */
	@Nullable
	Object getDeliveryTransports(@NonNull String storeId,
			@NonNull Continuation<? super a1_2<? extends List<DeliveryTransport>>> continuation);

	/**
	 * Gets available hour vls (suspending).
	 */
	@Nullable
	Object getAvailableHourVls(int page, int pageSize, @NonNull String modelCode,
			@NonNull Continuation<? super a1_2<? extends List<AvailableHourVl>>> continuation);

	/**
	 * Gets payment methods.
	 */
	@NonNull
	Single<AvailableDate> getPaymentMethods();

	/**
	 * Fetches available date for a specific store (suspending).
	 *
	 * @param storeId store identifier
	 */
	@Nullable
	Object getAvailableDateFor(int storeId, @NonNull Continuation<? super a1_2<AvailableDate>> continuation);

	/**
	 * This is the only delivery call here that returns StorePickup entries instead of an
	 * AvailableDate.
	 */
	@NonNull
	Single<List<StorePickup>> getDeliveryOptions();

	/**
	 * Gets shipping rates.
	 */
	@NonNull
	Single<AvailableDate> getShippingRates();

	/**
	 * Gets available hours (suspending).
	 */
	@Nullable
	Object getAvailableHours(int storeId, @NonNull String modelCode,
			@NonNull Continuation<? super a1_2<AvailableHours>> continuation);

	/**
	 * Gets available date range (suspending).
	 */
	@Nullable
	Object getAvailableDateRange(int startDate, int endDate,
			@NonNull Continuation<? super a1_2<AvailableDate2>> continuation);

	/**
	 * Applies a coupon.
	 */
	@NonNull
	Single<Cart> applyCoupon(@NonNull String couponCode, @Nullable Integer ammount);

	/**
	 * Gets the checkout summary.
	 */
	@NonNull
	Single<AvailableHours> getCheckoutSummary(@NonNull String code);
}
