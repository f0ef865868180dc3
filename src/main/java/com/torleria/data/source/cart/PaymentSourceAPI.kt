/*
 * Wraps two network calls for the cart: the payment method list and checkout. Each runs on the
 * injected dispatcher, which is IO by default. Both read the current user from UserDatabase and
 * build a new ApiService from its username and password, so no client is kept between calls.
 * Checkout needs two requests in order: first a session, whose uid and token then go into the
 * order. Errors other than cancellation are sent to Crashlytics and returned as a failed Result
 * instead of being thrown.
 */
package com.torleria.data.source.cart

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import com.torleria.data.model.web.toOrderRequest
import com.torleria.data.source.user.UserDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.CartCheckout
import app.model.CartPaymentMethod
import app.model.FulfillmentType
import app.model.CartPaymentMethodEnum

class PaymentSourceAPI(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher= Dispatchers.IO
){

    /**
     * Resolves to the enabled methods for the given fulfillment type. Each is mapped to a
     * CartPaymentMethod holding the enum looked up from the method string, the com_text message
     * and the special offers flag. If every entry is disabled, the result is a successful empty
     * list.
     */
    suspend fun getPaymentMethodList(paymentType: FulfillmentType): Result<List<CartPaymentMethod>> {
        return try {
            val paymentMethods = withContext(dispatcher) {
                //We get the uid and the token for the request
                val user = UserDatabase.getInstance(context).getCurrentUserModel()
                val apiService = ApiService.create(user.username, user.password)
                //We fetch the available payment methods
                val response = apiService.getPaymentMethods(paymentType.code.toString())
                val list = ArrayList<CartPaymentMethod>()
                //Only the enabled payment methods are kept
                list.addAll(response.data
                    .filter { paymentMethod -> paymentMethod.state }.map { paymentMethod ->
                        CartPaymentMethod(
                            CartPaymentMethodEnum.Companion.fromMethodName(paymentMethod.method),
                            paymentMethod.message,
                            paymentMethod.specialOffers
                        )
                    }
                )
                list
            }
            //The result is returned
            Result.success(paymentMethods)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
            Result.failure(error)
        }
    }

    /**
     * On success the pair holds the cart's chosen payment method and the URL the server returned
     * for paying.
     */
    suspend fun checkout(cart: CartCheckout): Result<Pair<CartPaymentMethodEnum,String>> {
        return try {
            val paymentLink = withContext(dispatcher) {
                //We fetch The user and prepare the client from it
                val user = UserDatabase.getInstance(context).getCurrentUserModel()
                val client = ApiService.create(
                    user.username,
                    user.password
                )
                //We get a session request
                val sessionResponse = client.getSession(
                    if(cart.isDelivery) "livraison"
                    else "retrait"
                )
                //We prepare the order
                val checkoutRequest  = toOrderRequest(
                    cart,
                    sessionResponse.data.uid,
                    sessionResponse.data.token
                )
                //We get the response to ge the payement link
                val response = client.sendOrder(
                    checkoutRequest,
                    cart.paymentMethod.methodName
                )
                cart.paymentMethod to response.data.url
            }
            Result.success(
                paymentLink
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
            Result.failure(error)
        }
    }
}
