/*
 * Declares the cart and checkout calls as RxJava2 Singles and builds them with a client that signs
 * every request with Basic credentials. Most calls answer with a whole Cart inside ApiResponse.
 * Each product call pairs an annotated ...At method, which takes the product id first, with a
 * plain method that takes the quantity first and forwards its arguments. create reads the current
 * user's customer number once, at build time, so a service built earlier keeps the login it read
 * then.
 */
package com.torleria.data

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableDateAPI
import com.torleria.data.model.web.AvailableHoursAPI
import com.torleria.data.model.web.Cart
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.data.utils.PDBCookieJar
import io.reactivex.Single
import network.ApiServiceProvider
import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cart and checkout tunnel's REST calls, keyed by the user's token. Quantities are
 * differences, except in updateProducts, which sets each line's quantity.
 */
interface WebService {

    // Retrofit reads a path parameter only before the query ones, so each call on a product's path
    // is declared path first (the ...At calls) and taken in the callers' order by its plain name.

    @GET("/webservice/rest/v4/panier/get")
    fun getCart(): Single<ApiResponse<Cart>>

    /**
     * A null codeColor is left out of the query string, since Retrofit skips null query values.
     */
    @PUT("/webservice/rest/v4/aside_product/{productId}/delete")
    fun deleteAsideProductAt(@Path("productId") productId: Int, @Query("quantity") quantity: Int, @Query("code_color") codeColor: String?): Single<ApiResponse<Cart>>

    /**
     * Forwards the same arguments with the product id moved to the front.
     */
    fun deleteAsideProduct(quantity: Int, productId: Int, codeColor: String?): Single<ApiResponse<Cart>> = deleteAsideProductAt(productId, quantity, codeColor)

    /**
     * Gson sends the whole list as the JSON body of a single request.
     */
    @PUT("/webservice/rest/v4/panier/set")
    fun updateProducts(@Body products: List<CartProductUpdateItemAPI>): Single<ApiResponse<Cart>>

    @PUT("/webservice/rest/v4/panier/product/{productId}/add")
    fun putProductToCartAt(@Path("productId") productId: Int, @Query("quantity") quantity: Int, @Query("code_color") codeColor: String?): Single<ApiResponse<Cart>>

    fun putProductToCart(quantity: Int, productId: Int, codeColor: String?): Single<ApiResponse<Cart>> = putProductToCartAt(productId, quantity, codeColor)

    /** Adds to the cart the product given by its id, or by its EAN when the id is null. */
    @PUT("/webservice/rest/v4/panier/product")
    fun updateProductStore(@Query("product_uid") productId: Int?, @Query("quantity") quantity: Int, @Query("code_color") codeColor: String?, @Query("ean") ean: String?): Single<ApiResponse<Cart>>

    /**
     * scanId is optional like codeColor, and when either is null its key does not appear.
     */
    @PUT("/webservice/rest/v4/panier/product/{productId}/delete")
    fun deleteProductAt(@Path("productId") productId: Int, @Query("quantity") quantity: Int, @Query("code_color") codeColor: String?, @Query("scan_id") scanId: String?): Single<ApiResponse<Cart>>

    fun deleteProduct(quantity: Int, productId: Int, codeColor: String?, scanId: String?): Single<ApiResponse<Cart>> = deleteProductAt(productId, quantity, codeColor, scanId)

    @PUT("/webservice/rest/v4/aside_product/{productId}/quantity")
    fun updateProductQuantityAt(@Path("productId") productId: Int, @Query("quantity") quantity: Int, @Query("code_color") codeColor: String?): Single<ApiResponse<Cart>>

    fun updateProductQuantity(quantity: Int, productId: Int, codeColor: String?): Single<ApiResponse<Cart>> = updateProductQuantityAt(productId, quantity, codeColor)

    /**
     * selectedMode may be null and is then omitted, but zipCode is always sent, even when empty.
     */
    @PUT("/webservice/rest/v4/panier/product/{productId}/delivery")
    fun updateProductDeliveryAt(@Path("productId") productId: Int, @Query("quantity") quantity: Int, @Query("mode") selectedMode: String?, @Query("zip_code") zipCode: String): Single<ApiResponse<Cart>>

    fun updateProductDelivery(quantity: Int, productId: Int, selectedMode: String?, zipCode: String): Single<ApiResponse<Cart>> = updateProductDeliveryAt(productId, quantity, selectedMode, zipCode)

    @PUT("/webservice/rest/v4/aside_product/{productId}/add")
    fun putAsideProductAt(@Path("productId") productId: Int, @Query("quantity") quantity: Int, @Query("code_color") codeColor: String?): Single<ApiResponse<Cart>>

    fun putAsideProduct(quantity: Int, productId: Int, codeColor: String?): Single<ApiResponse<Cart>> = putAsideProductAt(productId, quantity, codeColor)

    @GET("/webservice/rest/v4/cart/delivery-calendar")
    fun getDeliveryCalendar(): Single<ApiResponse<AvailableDateAPI>>

    /**
     * Unlike the pickup calendar in ServiceLocator, this one takes no store id.
     */
    @GET("/webservice/rest/v4/cart/pickup-calendar")
    fun getPickupCalendar(): Single<ApiResponse<AvailableDateAPI>>

    /** For each store, 1 when every line can be picked up there, 2 for some, 3 for none. */
    @GET("/webservice/rest/v4/cart/stock/{storeIds}")
    fun getCartStatus(@Path("storeIds") storeIds: String): Single<ApiResponse<HashMap<Int, Int>>>

    /**
     * A null deliveryTransportId drops that query key and leaves only the zip code in the path.
     */
    @GET("/webservice/rest/v4/cart/get-eligibility/{zipCode}")
    fun getCartForDelivery(@Path("zipCode") zipCode: String, @Query("deliveryTransportId") deliveryTransportId: Int?): Single<ApiResponse<Cart>>

    /**
     * The date is a path segment written as the caller formats it.
     */
    @GET("/webservice/rest/v4/cart/delivery-hours/{date}")
    fun getDeliveryHours(@Path("date") dateFormatted: String): Single<ApiResponse<AvailableHoursAPI>>

    companion object {
        /**
         * The token goes with the stored card number as Basic credentials; the client shares
         * PDBCookieJar with the other services.
         */
        fun create(token: String): WebService {
            // With no shared database or no current user, the login is empty, and that empty login
            // is still sent with the token.
            val login = UserDatabase.getSharedInstance()?.getCurrentUserModel()?.customerNumber ?: ""
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", Credentials.basic(login, token)).build())
                }
                .addNetworkInterceptor(ApiServiceProvider())
                .cookieJar(PDBCookieJar)
                .build()
            // The RxJava2 adapter turns each call into a Single that emits the Gson-parsed body,
            // or an error on a failed or non-2xx answer.
            return Retrofit.Builder()
                .baseUrl(EnvironmentConfig.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(WebService::class.java)
        }
    }
}
