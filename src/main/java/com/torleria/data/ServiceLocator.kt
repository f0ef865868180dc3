/*
 * Declares the delivery tunnel's endpoints and builds them behind an OkHttp client that adds Basic
 * credentials from the given identifier and session token to every request. The client also adds a
 * fresh ApiServiceProvider as network interceptor and the shared PDBCookieJar, but no cache.
 * Retrofit parses bodies with Gson against the environment's base URL. Each create call builds a
 * new client and a new service.
 */
package com.torleria.data

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableDateAPI
import com.torleria.data.model.web.AvailableDateVLAPI
import com.torleria.data.model.web.AvailableHour
import com.torleria.data.model.web.AvailableHoursAPI
import com.torleria.data.model.web.DeliveryTransport
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.data.utils.PDBCookieJar
import network.ApiServiceProvider
import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Builds the delivery tunnel's suspending REST service for a user.
 */
object ServiceLocator {

    interface DeliveryService {
        /**
         * Returns a bare list, not the ApiResponse wrapper that the calendar and hours calls use.
         */
        @GET("/webservice/rest/v4/cart/delivery-transports/{zipCode}")
        suspend fun getDeliveryTransport(@Path("zipCode") zipCode: String): List<DeliveryTransport>

        /**
         * The date goes into the path exactly as the caller formats it, with both ids as numeric
         * segments.
         */
        @GET("/webservice/rest/v4/cart/time-slots/{deliveryMode}/{deliveryTransportId}/{date}")
        suspend fun getTimeSlotForVL(@Path("deliveryMode") deliveryMode: Int, @Path("deliveryTransportId") deliveryTransportId: Int, @Path("date") date: String): List<AvailableHour>

        @GET("/webservice/rest/v4/cart/pickup-calendar/{storeId}")
        suspend fun getCalendar(@Path("storeId") storePickupId: Int): ApiResponse<AvailableDateAPI>

        @GET("/webservice/rest/v4/cart/pickup-hours/{storeId}/{date}")
        suspend fun getPickupHours(@Path("storeId") storePickupId: Int, @Path("date") dateFormatted: String): ApiResponse<AvailableHoursAPI>

        @GET("/webservice/rest/v4/cart/delivery-calendar-vl/{deliveryMode}/{deliveryTransportId}")
        suspend fun getCalendarVL(@Path("deliveryMode") deliveryMode: Int, @Path("deliveryTransportId") deliveryTransportId: Int): ApiResponse<AvailableDateVLAPI>
    }

    /**
     * Both strings are required and sent as given, even when empty.
     */
    fun create(identifier: String, sessionToken: String): DeliveryService {
        // This application interceptor sets the header before the network interceptor runs.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", Credentials.basic(identifier, sessionToken)).build())
            }
            .addNetworkInterceptor(ApiServiceProvider())
            .cookieJar(PDBCookieJar)
            .build()
        return Retrofit.Builder()
            .baseUrl(EnvironmentConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(DeliveryService::class.java)
    }
}
