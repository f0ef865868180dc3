/*
 * Declares the checkout backend calls in two styles. Cart, delivery-calendar, delivery-hour and
 * cart-status queries return an RxJava Single, which does nothing until subscribed. Delivery
 * transports, time slots, pickup hours and the store calendars are suspend functions returning a
 * Kotlin Result, so callers launch them from a coroutine and unwrap success or failure from the
 * value. Most cart mutations identify the line by cartProductId and a quantity, with optional set
 * and scan ids. The delivery variants identify it by productId, colour code and zip code instead.
 */
package app.api

import app.model.AvailableDate
import app.model.AvailableDateVL
import app.model.AvailableHourVL
import app.model.AvailableHours
import app.model.Cart
import app.model.DeliveryTransport
import app.model.StorePickup
import io.reactivex.Single

/**
 * Checkout process API.
 * Provides the cart and its changes, delivery transports, calendars and time slots, and the
 * stores' availability for pickup. Every cart query emits a Cart.
 */
interface CheckoutApi {
    fun getCart(): Single<Cart>

    fun deleteAsideProduct(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart>

    fun clearCart(): Single<Cart>

    fun putProductToCart(quantity: Int, cartProductId: Int, scanId: String?): Single<Cart>

    /**
     * Here the store ID may be null.
     */
    fun updateProductStore(storeID: Int?, cartProductId: Int, setId: String?, scanId: String?): Single<Cart>

    fun deleteProduct(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart>

    fun updateProductQuantity(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart>

    /**
     * The zip code is the only string that must be non-null.
     */
    fun updateProductDelivery(quantity: Int, cartProductId: Int, zipCode: String, selectedMode: String?): Single<Cart>

    fun putAsideProduct(quantity: Int, cartProductId: Int, setId: String?): Single<Cart>

    /**
     * Suspends instead of returning a Single; a failed request comes back inside the Result rather
     * than as an error signal.
     */
    suspend fun getDeliveryTransport(zipCode: String): Result<List<DeliveryTransport>>

    suspend fun getTimeSlotForVL(deliveryMode: Int, deliveryTransportId: Int, date: String): Result<List<AvailableHourVL>>

    fun getDeliveryCalendar(): Single<AvailableDate>

    suspend fun getCalendar(storePickupId: Int): Result<AvailableDate>

    /**
     * This is the only call here that returns StorePickup entries.
     */
    fun getCartStatus(): Single<List<StorePickup>>

    fun getPickupCalendar(): Single<AvailableDate>

    suspend fun getPickupHours(storePickupId: Int, dateFormatted: String): Result<AvailableHours>

    suspend fun getCalendarVL(hour: Int, minute: Int): Result<AvailableDateVL>

    /**
     * The zip code is required here, while the country id may be null.
     */
    fun getCartForDelivery(zipCode: String, countryId: Int?): Single<Cart>

    fun getDeliveryHours(dateFormatted: String): Single<AvailableHours>

    fun updateProductQuantityForDelivery(productId: Int, quantity: Int, codeColor: String?, zipCode: String?): Single<Cart>

    fun decreaseQuantity(productId: Int, quantity: Int, codeColor: String?): Single<Cart>

    /**
     * This is the only product call whose productId is nullable; removeEanItem, decreaseQuantity
     * and the delivery update all require one.
     */
    fun addItem(productId: Int?, quantity: Int, codeColor: String?, ean: String?): Single<Cart>

    fun removeEanItem(productId: Int, quantity: Int, codeColor: String?, ean: String?): Single<Cart>
}
