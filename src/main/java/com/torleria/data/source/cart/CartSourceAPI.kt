/*
 * Connects the CheckoutApi contract to the remote cart, delivery and pickup endpoints, and turns
 * their responses into app model types. The Rx methods read the stored user and build a WebService
 * from its token. Those that return a cart pass the response through cartResponse, which loads the
 * cart's store to get its name. The suspend methods instead use the current user model's
 * customerNumber and password with ServiceLocator and return a Result. The last four methods use
 * session credentials with PDBService and add product images from ProductSourceAPI before building
 * the cart.
 */
package com.torleria.data.source.cart

import android.content.Context

import app.api.CheckoutApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ServiceLocator
import com.torleria.data.WebService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as CartAPI
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.model.web.toAvailableDate
import com.torleria.data.model.web.toDeliveryTransport
import com.torleria.data.model.web.toAvailableHour
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.mapServiceErrors

import app.model.AvailableDateVL
import app.model.AvailableDate
import app.model.AvailableHourVL
import app.model.AvailableHours
import app.model.Cart
import app.model.DeliveryTransport
import app.model.StorePickup

import io.reactivex.Single

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.torleria.data.PDBService
import com.torleria.data.model.web.CartProductUpdateAPI
import com.torleria.data.model.web.UpdateProductItem
import com.torleria.data.model.web.UpdateProductsAPI
import com.torleria.data.model.web.buildCart
import com.torleria.data.source.product.ProductSourceAPI
import session.UserSession

/**
 * Every call reads the stored user or credentials again and builds a new service with that token,
 * so no service is kept between calls; only getCart's last cart is. Cart results all go through
 * cartResponse.
 */
class CartSourceAPI(val context: Context) : CheckoutApi {

    companion object {
        /** The last cart that the server gave, by customer, kept for while the network is gone. */
        private val keptCarts = ConcurrentHashMap<String, Cart>()
    }

    /**
     * Loads the store named by the cart's storeId through StoreSourceAPI.getTracking and builds
     * the app Cart with that store's name, without product images. storeId goes through toInt, so
     * a non-numeric id throws NumberFormatException. Callers invoke this inside flatMap, so RxJava
     * turns that exception into an error of their Single. In this class, only this path goes
     * through mapServiceErrors.
     */
    private fun cartResponse(t: ApiResponse<CartAPI>): Single<Cart> {
        return StoreSourceAPI(context).getTracking(t.data.storeId.toInt()).flatMap { store ->
            Single.just(buildCart(t.data, store.name))
        }.mapServiceErrors()
    }

    /**
     * The cart is stored under user.login only after cartResponse has built it, so keptCarts holds
     * only complete Cart objects. keptCarts is in the companion, so every instance of this class
     * shares it.
     */
    override fun getCart(): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user ->
                WebService.create(user.token).getCart()
                    .flatMap { cartResponse(it) }
                    .doOnSuccess { keptCarts[user.login] = it }
                    // With the network gone, the cart screen (allowed offline) shows the cart kept last.
                    .onErrorResumeNext { error: Throwable ->
                        val kept = keptCarts[user.login]
                        // The fallback covers failures of both the request and cartResponse. Only
                        // an IOException is replaced, and only when a cart is already kept for
                        // that login. Any other error, or a first offline call with nothing kept,
                        // still fails the Single.
                        if (error is IOException && kept != null) Single.just(kept) else Single.error(error)
                    }
            }
    }

    /**
     * The setId is forwarded but scanId is not. The changed cart comes back through cartResponse.
     */
    override fun deleteAsideProduct(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).deleteAsideProduct(quantity, cartProductId, setId).flatMap { cartResponse(it) } }
    }

    /**
     * Empties the cart by reading it first and then sending every listed product back with
     * quantity 0 in one updateProducts call. Both requests use the same service instance. The
     * result comes from the update response, not from a second getCart.
     */
    override fun clearCart(): Single<Cart> {
        val articleToDelete = ArrayList<CartProductUpdateItemAPI>()
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service ->
                service.getCart()
                    .flatMap { response ->
                        response.data.products.orEmpty().mapTo(articleToDelete) { CartProductUpdateItemAPI(it.productId, 0, it.codeColor, null) }
                        // A null product list gives an empty update list. Products 5 and 9, for
                        // example, give two items with quantity 0, each carrying its own color
                        // code and a null ean.
                        service.updateProducts(articleToDelete)
                            .flatMap { cartResponse(it) }
                    }
            }
    }

    override fun putProductToCart(quantity: Int, cartProductId: Int, scanId: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).putProductToCart(quantity, cartProductId, scanId).flatMap { cartResponse(it) } }
    }

    /**
     * A null storeID is forwarded to the service unchanged.
     */
    override fun updateProductStore(storeID: Int?, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).updateProductStore(storeID, cartProductId, setId, scanId).flatMap { cartResponse(it) } }
    }

    override fun deleteProduct(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).deleteProduct(quantity, cartProductId, setId, scanId).flatMap { cartResponse(it) } }
    }

    override fun updateProductQuantity(quantity: Int, cartProductId: Int, setId: String?, scanId: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).updateProductQuantity(quantity, cartProductId, setId).flatMap { cartResponse(it) } }
    }

    /**
     * selectedMode is passed before zipCode in the service call, the reverse of this method's
     * parameter order.
     */
    override fun updateProductDelivery(quantity: Int, cartProductId: Int, zipCode: String, selectedMode: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user ->
                WebService.create(user.token)
                    .updateProductDelivery(quantity, cartProductId, selectedMode, zipCode)
                    .flatMap { cartResponse(it) }
            }
    }

    override fun putAsideProduct(quantity: Int, cartProductId: Int, setId: String?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> WebService.create(user.token).putAsideProduct(quantity, cartProductId, setId).flatMap { cartResponse(it) } }
    }

    /**
     * Each transport in the response is mapped with toDeliveryTransport. A CancellationException
     * is rethrown, so coroutine cancellation is not turned into a Result.failure. Any other
     * Exception is recorded in Crashlytics and returned as a failure.
     */
    override suspend fun getDeliveryTransport(zipCode: String): Result<List<DeliveryTransport>> {
        return try {
            with(UserDatabase.getInstance(context).getCurrentUserModel()) {
                Result.success(
                    ServiceLocator.create(customerNumber, password)
                        .getDeliveryTransport(zipCode)
                        .map {
                            toDeliveryTransport(it)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            Result.failure(e)
        }
    }

    /**
     * Uses the same error handling as getDeliveryTransport. Here the user lookup, the request and
     * the mapping to AvailableHourVL all run inside withContext(Dispatchers.IO).
     */
    override suspend fun getTimeSlotForVL(deliveryMode: Int, deliveryTransportId: Int, date: String): Result<List<AvailableHourVL>> {
        return try {
            Result.success(
                withContext(Dispatchers.IO) {
                    with(UserDatabase.getInstance(context).getCurrentUserModel()) {
                        ServiceLocator.create(customerNumber, password)
                            .getTimeSlotForVL(deliveryMode, deliveryTransportId, date)
                            .map { toAvailableHour(it) }
                    }
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            Result.failure(e)
        }
    }

    /**
     * A null disabled date list becomes an empty list. The format and the start and end dates are
     * copied as sent. This path uses neither cartResponse nor mapServiceErrors.
     */
    override fun getDeliveryCalendar(): Single<AvailableDate> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service -> service.getDeliveryCalendar() }
            .flatMap { response ->
                Single.just(
                    AvailableDate(
                        response.data.format,
                        response.data.disabledDateList ?: listOf(),
                        response.data.startDate,
                        response.data.endDate
                    )
                )
            }
    }

    override suspend fun getCalendar(storePickupId: Int): Result<AvailableDate> {
        // The request itself is not wrapped: only the mapping failures end up in the Result
        val response = with(UserDatabase.getInstance(context).getCurrentUserModel()) {
            // A failure of the user lookup or of this request is thrown out of the suspend
            // function and is not recorded in Crashlytics.
            ServiceLocator.create(customerNumber, password).getCalendar(storePickupId)
        }
        // Uses the same mapping as getDeliveryCalendar, with disabled dates defaulting to an empty
        // list.
        return runCatching {
            AvailableDate(
                response.data.format,
                response.data.disabledDateList ?: listOf(),
                response.data.startDate,
                response.data.endDate
            )
        }
    }

    /**
     * Nearby stores come from StoreSourceAPI.getInvoices. An empty list short-circuits to an empty
     * result without reading the user or calling the server. Otherwise the store ids are joined
     * with commas, so ids 12 and 40 give "12,40". The response is then mapped by a
     * StorePickupMapper built from the same store list.
     */
    override fun getCartStatus(): Single<List<StorePickup>> {
        return StoreSourceAPI(context).getInvoices().flatMap { closestStore ->
            when {
                closestStore.isEmpty() -> Single.just(emptyList<StorePickup>())
                else -> UserDatabase.getInstance(context).getUser()
                    .flatMap { user -> Single.just(WebService.create(user.token)) }
                    .flatMap { service -> service.getCartStatus(closestStore.map { it.id }.joinToString(",")) }
                    .map(StorePickupMapper(closestStore))
            }
        }
    }

    override fun getPickupCalendar(): Single<AvailableDate> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service -> service.getPickupCalendar() }
            .flatMap { response ->
                Single.just(
                    AvailableDate(
                        response.data.format,
                        response.data.disabledDateList ?: listOf(),
                        response.data.startDate,
                        response.data.endDate
                    )
                )
            }
    }

    /**
     * Each special offer string is parsed with toInt, so "15" becomes 15. A non-numeric value
     * throws NumberFormatException, which the catch below records and returns as a failure.
     */
    override suspend fun getPickupHours(storePickupId: Int, dateFormatted: String): Result<AvailableHours> {
        return try {
            with(UserDatabase.getInstance(context).getCurrentUserModel()) {
                ServiceLocator.create(customerNumber, password)
                    .getPickupHours(storePickupId, dateFormatted)
                    .let {
                        Result.success(
                            AvailableHours(
                                it.data.hasSpecialOffer,
                                it.data.specialOffers.map(String::toInt),
                                it.data.ranges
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

    override suspend fun getCalendarVL(hour: Int, minute: Int): Result<AvailableDateVL> {
        // The request itself is not wrapped: only the mapping failures end up in the Result
        val response = with(UserDatabase.getInstance(context).getCurrentUserModel()) {
            // As in getCalendar, a failure here propagates as an exception instead of a Result.
            ServiceLocator.create(customerNumber, password).getCalendarVL(hour, minute)
        }
        return runCatching {
            // toAvailableDate maps the response data as a whole, and anything it throws becomes a
            // Result.failure.
            toAvailableDate(response.data)
        }
    }

    /**
     * zipCode and a possibly null countryId are forwarded as given, and the cart comes back
     * through cartResponse.
     */
    override fun getCartForDelivery(zipCode: String, countryId: Int?): Single<Cart> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service ->
                service.getCartForDelivery(zipCode, countryId)
                    .flatMap { cartResponse(it) }
            }
    }

    /**
     * Offers are parsed the same way as in getPickupHours. Here a non-numeric offer throws inside
     * flatMap and ends the Single with that error instead of returning a Result.
     */
    override fun getDeliveryHours(dateFormatted: String): Single<AvailableHours> {
        return UserDatabase.getInstance(context).getUser()
            .flatMap { user -> Single.just(WebService.create(user.token)) }
            .flatMap { service -> service.getDeliveryHours(dateFormatted = dateFormatted) }
            .flatMap { response ->
                Single.just(
                    AvailableHours(
                        response.data.hasSpecialOffer,
                        response.data.specialOffers.map(String::toInt),
                        response.data.ranges
                    )
                )
            }
    }

    /*
     * The methods below follow one chain: read the session credentials, create the service
     * with them, apply the cart change, load the store named by the cart's storeId, then attach
     * product images before building the domain Cart. Any failure along the way ends the returned
     * Single with an error.
     */
    override fun updateProductQuantityForDelivery(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        zipCode: String?
    ): Single<Cart> {
        // The response of updateCart is ignored; only its success matters before the reload. A
        // null zipCode is sent to getCartForDelivery as an empty string.
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        val cartUpdate = CartProductUpdateAPI(
                            listOf(
                                CartProductUpdateItemAPI(productId, quantity, codeColor, null)
                            )
                        )
                        service
                            .updateCart(cartUpdate)
                            // The updated cart is reloaded for the given zip code
                            .flatMap { _ ->
                                service.getCartForDelivery(zipCode.orEmpty())
                            }
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getTracking(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                // If the cart has no product list, the !! above throws
                                // NullPointerException inside flatMap and the Single fails. An
                                // empty list skips getVariants, and the cart is built without
                                // images.
                                if (products.isNotEmpty()) {
                                    // Images are requested for the products and for their bundle components
                                    ProductSourceAPI(context)
                                        .getVariants(products.map { productCartApi -> productCartApi.productId.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponent.map { bundleComponent -> bundleComponent.productId.toString() } }.flatten()
                                        ).map { productImageList ->
                                            buildCart(cart.data, storeDetail.name, productImageList)
                                        }
                                } else {
                                    Single.just(buildCart(cart.data, storeDetail.name))
                                }
                            }
                    }
            }
    }
    
    /**
     * Calls updateAsideProduct with the quantity negated, so 2 is sent as -2, and with its flag
     * set to true. The returned cart then goes through the same store and image steps as
     * updateProductQuantityForDelivery, not through cartResponse.
     */
    override fun decreaseQuantity(
        productId: Int,
        quantity: Int,
        codeColor: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        service.updateAsideProduct(UpdateProductsAPI(listOf(UpdateProductItem(productId, -quantity, codeColor, true))))
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getTracking(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                if (products.isNotEmpty()) {
                                    // The id list holds all product ids first, then all bundle
                                    // component ids, with no duplicates removed. For example,
                                    // product 7 with components 8 and 9, plus product 10, gives
                                    // "7", "10", "8", "9".
                                    ProductSourceAPI(context).getVariants(
                                        products.map { productCartApi -> productCartApi.productId.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponent.map { bundleComponent -> bundleComponent.productId.toString() } }.flatten()
                                    ).map { productImageList ->
                                        buildCart(cart.data, storeDetail.name, productImageList)
                                    }
                                } else {
                                    Single.just(
                                        buildCart(cart.data, storeDetail.name)
                                    )
                                }
                            }
                    }
            }
    }
    
    override fun addItem(
        productId: Int?,
        quantity: Int,
        codeColor: String?,
        ean: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        val cartUpdate = when {
                            // Both branches apply !! to productId, so a null productId ends the
                            // Single with NullPointerException whether or not an ean is given. A
                            // null, empty or blank ean is sent as null, so " " becomes null. Any
                            // other ean is sent unchanged.
                            ean.isNullOrBlank() -> {
                                CartProductUpdateAPI(
                                    listOf(
                                        CartProductUpdateItemAPI(productId!!, quantity, codeColor, null)
                                    )
                                )
                            }
                            else -> {
                                CartProductUpdateAPI(
                                    listOf(
                                        CartProductUpdateItemAPI(productId!!, quantity, codeColor, ean)
                                    )
                                )
                            }
                        }
                        // The cart returned by updateCart is used directly, with no second fetch.
                        service
                            .updateCart(cartUpdate)
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getTracking(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                if (products.isNotEmpty()) {
                                    ProductSourceAPI(context)
                                        .getVariants(products.map { productCartApi -> productCartApi.productId.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponent.map { bundleComponent -> bundleComponent.productId.toString() } }.flatten()
                                        ).map { imageList ->
                                            buildCart(cart.data, storeDetail.name, imageList)
                                        }
                                } else {
                                    Single.just(
                                        buildCart(cart.data, storeDetail.name)
                                    )
                                }
                            }
                    }
            }
    }    
    /**
     * Removes items by sending the quantity negated, so 3 is sent as -3. The ean is passed exactly
     * as given, even when blank, whereas addItem turns a blank ean into null.
     */
    override fun removeEanItem(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        ean: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        service.updateCart(
                            CartProductUpdateAPI(
                                listOf(
                                    CartProductUpdateItemAPI(productId, -quantity, codeColor, ean)
                                )
                            )
                        )
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getTracking(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                // Uses the same image lookup as the other methods of this chain,
                                // with product ids first and then bundle component ids.
                                if (products.isNotEmpty()) {
                                    ProductSourceAPI(context)
                                        .getVariants(products.map { productCartApi -> productCartApi.productId.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponent.map { bundleComponent -> bundleComponent.productId.toString() } }.flatten()
                                        ).map { productImageList ->
                                            buildCart(cart.data, storeDetail.name, productImageList)
                                        }
                                } else {
                                    Single.just(buildCart(cart.data, storeDetail.name))
                                }
                            }
                    }
            }
    }
}
