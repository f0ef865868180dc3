package com.torleria.data.source.cart

import android.content.Context

import app.api.CheckoutApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ServiceLocator
import com.torleria.data.WebService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as CartAPI
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.model.web.toAvailableCalendarVl
import com.torleria.data.model.web.toDeliveryTransport
import com.torleria.data.model.web.toTimeSlot
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserSourceSharePref
import com.torleria.data.utils.mapExceptions

import domain.AvailableCalendarVl
import app.model.AvailableDate
import app.model.AvailableHourVl
import domain.Cart
import domain.DeliveryTransport
import app.model.StorePickup
import domain.TimeSlot

import io.reactivex.Single

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call reads the stored user or credentials again and builds a new service with that token,
 * so nothing is kept between calls. Cart results all go through cartResponse.
 */
class CartSourceAPI(val context: Context) : CheckoutApi {

    /**
     * The cart's storeId is converted with toInt() and that store is fetched before the cart is
     * mapped, so a failed store lookup fails the whole cart call. mapExceptions applies only to
     * this store lookup and mapping chain.
     */
    private fun cartResponse(t: ApiResponse<CartAPI>): Single<Cart> {
        return StoreSourceAPI(context).getStore(t.data.storeId.toInt()).flatMap { store ->
            Single.just(t.data.toCart(store))
        }.mapExceptions()
    }

    override fun getCart(): Single<Cart> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service ->
                service.getCart()
                    .flatMap { cartResponse(it) }
            }
    }

    override fun deleteAsideProduct(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).deleteAsideProduct(quantity, cartProductId, setId).flatMap { cartResponse(it) } }
    }

    override fun clearCart(): Single<Cart> {
        val articleToDelete = ArrayList<CartProductUpdateItemAPI>()
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service ->
                service.getCart()
                    .flatMap { response ->
                        response.data.products.mapTo(articleToDelete) { CartProductUpdateItemAPI(it.id, 0) }
                        // Every product of the freshly fetched cart is sent in one update with
                        // quantity 0. An empty cart sends an empty list.
                        service.updateProducts(articleToDelete)
                            .flatMap { cartResponse(it) }
                    }
            }
    }

    override fun putProductToCart(quantity: Int, cartProductId: Int, scanId: String?): Single<Cart> {
        return UserSourceSharePref(context).getUser()
            .flatMap { user -> WebService.create(user.token).putProductToCart(quantity, cartProductId, scanId).flatMap { cartResponse(it) } }
    }

    override fun updateProductStore(storeID: Int?, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).updateProductStore(storeID, cartProductId, setId, scanId).flatMap { cartResponse(it) } }
    }

    override fun deleteProduct(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).deleteProduct(quantity, cartProductId, setId, scanId).flatMap { cartResponse(it) } }
    }

    override fun updateProductQuantity(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserSourceSharePref(context).getUser()
            .flatMap { user -> WebService.create(user.token).updateProductQuantity(quantity, cartProductId, setId).flatMap { cartResponse(it) } }
    }

    override fun updateProductDelivery(quantity: Int, cartProductId: Int, zipCode: String, selectedMode: String?): Single<Cart> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user ->
                WebService.create(user.token)
                    .updateProductDelivery(quantity, cartProductId, selectedMode, zipCode)
                    .flatMap { cartResponse(it) }
            }
    }

    override fun putAsideProduct(quantity: Int, cartProductId: Int, setId: String?): Single<Cart> {
        return UserSourceSharePref(context).getUser()
            .flatMap { user -> WebService.create(user.token).putAsideProduct(quantity, cartProductId, setId).flatMap { cartResponse(it) } }
    }

    override suspend fun getDeliveryTransport(zipCode: String): Result<List<DeliveryTransport>> {
        return try {
            with(UserSourceSharePref.getInstance(context).getCredentials()) {
                Result.success(
                    ServiceLocator.create(identifier, sessionToken)
                        .getDeliveryTransport(zipCode)
                        .map {
                            it.toDeliveryTransport()
                        }
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being turned into
            // a Result.failure.
            throw e
        } catch (e: Exception) {
            // Every other exception is recorded in Crashlytics and returned as a failure, so
            // callers never see it thrown.
            FirebaseCrashlytics.getInstance().recordException(e)

            Result.failure(e)
        }
    }

    override suspend fun getTimeSlotForVL(deliveryMode: Int, deliveryTransportId: Int, date: String): Result<List<TimeSlot>> {
        return try {
            Result.success(
                withContext(Dispatchers.IO) {
                    with(UserSourceSharePref.getInstance(context).getCredentials()) {
                        ServiceLocator.create(identifier, sessionToken)
                            .getTimeSlotForVL(deliveryMode, deliveryTransportId, date)
                            .map { it.toTimeSlot() }
                    }
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being turned into
            // a Result.failure.
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            Result.failure(e)
        }
    }

    /**
     * A null date list becomes an empty list. The first, last and closed dates are passed on as
     * received.
     */
    override fun getDeliveryCalendar(): Single<AvailableDate> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service -> service.getDeliveryCalendar() }
            .flatMap { response ->
                Single.just(
                    AvailableDate(
                        response.data.firstDate,
                        response.data.dates ?: listOf(),
                        response.data.lastDate,
                        response.data.closedDates
                    )
                )
            }
    }

    override suspend fun getCalendar(storePickupId: Int): Result<AvailableDate> {
        // The request itself is not wrapped: only the mapping failures end up in the Result
        val response = with(UserSourceSharePref.getInstance(context).getCredentials()) {
            ServiceLocator.create(identifier, sessionToken).getCalendar(storePickupId)
        }
        // Nothing is recorded in Crashlytics here, unlike the try/catch methods.
        return runCatching {
            AvailableDate(
                response.data.firstDate,
                response.data.dates ?: listOf(),
                response.data.lastDate,
                response.data.closedDates
            )
        }
    }

    override fun getCartStatus(): Single<List<StorePickup>> {
        return StoreSourceAPI(context).getClosestStores().flatMap { closestStore ->
            when {
                // With no closest stores, the result is an empty list and neither the user nor the
                // network is queried.
                closestStore.isEmpty() -> Single.just(emptyList<StorePickup>())
                else -> UserSourceSharePref.getInstance(context).getUser()
                    .flatMap { user -> Single.just(WebService.create(user.token)) }
                    .flatMap { service -> service.getCartStatus(closestStore.map { it.id }) }
                    .map { response -> response.data.map { StorePickup(it, closestStore) } }
            }
        }
    }

    /**
     * A null date list becomes an empty list, the same mapping as getDeliveryCalendar.
     */
    override fun getPickupCalendar(): Single<AvailableDate> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service -> service.getPickupCalendar() }
            .flatMap { response ->
                Single.just(
                    AvailableDate(
                        response.data.firstDate,
                        response.data.dates ?: listOf(),
                        response.data.lastDate,
                        response.data.closedDates
                    )
                )
            }
    }

    override suspend fun getPickupHours(storePickupId: Int, dateFormatted: String): Result<AvailableHourVl> {
        return try {
            with(UserSourceSharePref.getInstance(context).getCredentials()) {
                ServiceLocator.create(identifier, sessionToken)
                    .getPickupHours(storePickupId, dateFormatted)
                    .let {
                        // Hours come as strings and are parsed with toInt(). A non-numeric hour
                        // throws NumberFormatException, which ends up as Result.failure.
                        Result.success(
                            AvailableHourVl(
                                it.data.available,
                                it.data.hours.map(String::toInt),
                                it.data.minutes
                            )
                        )
                    }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            Result.failure(e)
        }
    }

    override suspend fun getCalendarVL(hour: Int, minute: Int): Result<AvailableCalendarVl> {
        // The request itself is not wrapped: only the mapping failures end up in the Result
        val response = with(UserSourceSharePref.getInstance(context).getCredentials()) {
            ServiceLocator.create(identifier, sessionToken).getCalendarVL(hour, minute)
        }
        // Nothing is recorded in Crashlytics here, unlike the try/catch methods.
        return runCatching {
            response.data.toAvailableCalendarVl()
        }
    }

    override fun getCartForDelivery(zipCode: String, countryId: Int?): Single<Cart> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service ->
                service.getCartForDelivery(zipCode, countryId)
                    .flatMap { cartResponse(it) }
            }
    }

    /**
     * Hours are parsed with toInt(), so a non-numeric hour becomes an error of the Single. Unlike
     * getPickupHours, nothing is recorded in Crashlytics.
     */
    override fun getDeliveryHours(dateFormatted: String): Single<AvailableHourVl> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service -> service.getDeliveryHours(dateFormatted = dateFormatted) }
            .flatMap { response ->
                Single.just(
                    AvailableHourVl(
                        response.data.available,
                        response.data.hours.map(String::toInt),
                        response.data.minutes
                    )
                )
            }
    }
}
