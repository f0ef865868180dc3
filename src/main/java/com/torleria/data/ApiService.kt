/*
 * Declares the suspending REST endpoints for bank cards, the loyalty card and barcode, blog pages,
 * payment, and product detail, and builds a Retrofit implementation of them in the companion. Each
 * create call assembles its own OkHttp client: an optional Basic-auth interceptor, an optional
 * extra interceptor, an optional cache, a network interceptor and the shared PDBCookieJar.
 * Retrofit then points at the environment's base URL and parses bodies with Gson. Most endpoints
 * answer inside ApiResponse, while a few return raw bodies, bare maps or a Response that the
 * caller handles itself.
 */
package com.torleria.data

import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.BankCardAPI
import com.torleria.data.model.web.BlogPageAPI
import com.torleria.data.model.web.ProductBundleAPI
import com.torleria.data.model.web.BrandAPI
import com.torleria.data.model.web.CartCheckoutAPI
import com.torleria.data.model.web.CartCheckoutPaymentAPI
import com.torleria.data.model.web.CartCheckoutResponseAPI
import com.torleria.data.model.web.ColorsAvailable
import com.torleria.data.model.web.ProductAttributeAPI
import com.torleria.data.model.web.ProductColorsAPI
import com.torleria.data.model.web.ProductDocumentsAPI
import com.torleria.data.model.web.SearchProductApi
import com.torleria.data.model.web.StockProduct
import com.torleria.data.model.web.StockProductOtherStoreAPI
import com.torleria.data.model.web.StoreDetailApi
import com.torleria.data.model.web.UpdateBankCardLabelAPI
import com.torleria.data.model.web.UserInformationApi
import com.torleria.data.model.web.VariantAPI
import com.torleria.data.source.cart.PaymentMethodAPI
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.data.utils.PDBCookieJar
import network.ApiServiceProvider
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The suspending REST service of the bank cards, loyalty card, checkout, blog and product detail
 * sources. Built per call by [ApiServiceFactory], with the user's credentials or none.
 */
interface ApiService {

    /**
     * Retrofit writes the Boolean as the text true or false in the with_expired query.
     */
    @GET("/webservice/rest/v4/bank-cards")
    suspend fun getBankCardList(@Query("with_expired") withExpiredBankCards: Boolean): ApiResponse<List<BankCardAPI>>

    @GET("/webservice/rest/v4/bank-cards/{token}")
    suspend fun getBankCardDetails(@Path("token") bankCardToken: String): ApiResponse<BankCardAPI>

    @PUT("/webservice/rest/v4/bank-cards/{token}")
    suspend fun updateBankCardLabel(@Path("token") bankCardToken: String, @Body updateBankCardLabelApi: UpdateBankCardLabelAPI): ApiResponse<BankCardAPI>

    /**
     * Because the return type is Response<Unit>, a non-2xx status does not throw and the caller
     * reads the status code; the body is ignored.
     */
    @DELETE("/webservice/rest/v4/bank-cards/{token}")
    suspend fun deleteBankCard(@Path("token") bankCardToken: String): Response<Unit>

    /**
     * This call and getBarcode return a raw ResponseBody that skips Gson, so the caller reads the
     * bytes and must close the body.
     */
    @GET("/webservice/rest/v4/user/card")
    suspend fun getCard(): ResponseBody

    @GET("/webservice/rest/v4/user/barcode")
    suspend fun getBarcode(): ResponseBody

    @GET("/webservice/rest/v4/cms/blog/{pageId}")
    suspend fun getBloggingContent(@Path("pageId") pageId: Int): ApiResponse<BlogPageAPI>

    @GET("/webservice/rest/v4/payment-methods/{type}")
    suspend fun getPaymentMethods(@Path("type") paymentType: String): ApiResponse<List<PaymentMethodAPI>>

    @GET("/webservice/rest/v4/payment/session/{mode}")
    suspend fun getSession(@Path("mode") mode: String): ApiResponse<CartCheckoutPaymentAPI>

    @POST("/webservice/rest/v4/payment/order/{payment}")
    suspend fun sendOrder(@Body order: CartCheckoutAPI, @Path("payment") paymentName: String): ApiResponse<CartCheckoutResponseAPI>

    @GET("/webservice/rest/v4/attributes/{productId}")
    suspend fun getAttributes(@Path("productId") productId: String): ApiResponse<List<ProductAttributeAPI>>

    @GET("/webservice/rest/v4/cms/brand/{brand_code}")
    suspend fun getBrand(@Path("brand_code") brandCode: String): ApiResponse<List<BrandAPI>>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path, while
     * the slash-led paths start at the host root. The two agree only when the base URL has no
     * path.
     */
    @GET("catalogue/product-image/{productId}/mobile_v3_product_detail")
    suspend fun getImages(@Path("productId") productId: String): HashMap<String, List<String>>

    /**
     * The caller joins the ids into one path segment, and the answer is a bare map rather than
     * ApiResponse.
     */
    @GET("catalogue/product-image/{formattedProductIdList}/mobile_v3_product_list")
    suspend fun getImageThumbnail(@Path("formattedProductIdList") productIds: String): HashMap<String, List<String>>

    @GET("/catalogue/pdf/product/{boolean}/{product_id}")
    suspend fun getProductFile(@Path("boolean") withPrice: Boolean, @Path("product_id") productId: String): ResponseBody

    /**
     * mapping and analyzer have defaults, so a call with only ids and size sends
     * mapping=pdb.product and analyzer=french.
     */
    @GET("/webservice/rest/v4/catalog/search")
    suspend fun searchProducts(@Query("ids") productIds: String, @Query("size") size: Int, @Query("mapping") mapping: String = "pdb.product", @Query("analyzer") analyzer: String = "french"): ApiResponse<SearchProductApi>

    @GET("/webservice/rest/v4/products/variant/{variant_code}/{store_uid}")
    suspend fun getVariants(@Path("variant_code") variantCode: String, @Path("store_uid") storeId: Int): ApiResponse<List<VariantAPI>>

    /**
     * This v3 call is also relative to the base URL's path, and here the store id is a String
     * while the other store-keyed calls take an Int.
     */
    @GET("webservice/rest/v3/stock/{productId}/{storeId}")
    suspend fun getStock(@Path("productId") productId: String, @Path("storeId") storeId: String): ApiResponse<StockProduct>

    @GET("/webservice/rest/v4/products/bundles/{productId}/{storeId}")
    suspend fun getProductBundles(@Path("productId") productId: String, @Path("storeId") storeId: Int): ApiResponse<ProductBundleAPI>

    @GET("webservice/rest/v4/store/near-stock/{productId}")
    suspend fun getStockOtherStores(@Path("productId") productId: String): ApiResponse<List<StockProductOtherStoreAPI>>

    /**
     * The answer is a bare map whose lists may be null, so each entry must be checked.
     */
    @GET("/webservice/rest/v4/products/documents/{productId}")
    suspend fun getProductDocuments(@Path("productId") productId: String): Map<String, List<ProductDocumentsAPI>?>

    @GET("/webservice/rest/v4/products/colors/{productId}/{storeUid}")
    suspend fun getProductColors(@Path("productId") productId: String, @Path("storeUid") storeUid: Int): ColorsAvailable

    @GET("/webservice/rest/v4/products/colors-available/{productId}/{storeId}")
    suspend fun getProductColorsAvailable(@Path("productId") productId: String, @Path("storeId") storeId: Int): ApiResponse<ProductColorsAPI>

    @GET("/webservice/rest/v4/store/{storeId}")
    suspend fun getStore(@Path("storeId") storeId: Int): ApiResponse<StoreDetailApi>

    @GET("webservice/rest/v3/customer/{customerId}")
    suspend fun getUserInformation(@Path("customerId") customerId: Int): ApiResponse<UserInformationApi>

    /**
     * Because the companion is named, it can be reached as ApiService.create or through
     * ApiServiceFactory.
     */
    companion object ApiServiceFactory {

        // Without credentials the client carries no Authorization header. The interceptor and the
        // provider are added when given; the provider's cache keeps the answers.
        fun create(
            customerId: String? = null,
            customerPassword: String? = null,
            authInterceptor: Interceptor? = null,
            provider: ApiServiceProvider? = null
        ): ApiService {
            val builder = OkHttpClient.Builder()
            // The header needs both values, so one null leaves the request without credentials,
            // while empty strings still produce a header.
            if (customerId != null && customerPassword != null) {
                // header() replaces any Authorization the request had, and since interceptors run
                // in the order added, authInterceptor sees this header after it is set.
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", Credentials.basic(customerId, customerPassword)).build())
                }
            }
            authInterceptor?.let { builder.addInterceptor(it) }
            // Only a caller-supplied provider turns the response cache on, and the cache used is
            // ApiServiceProvider.cache.
            if (provider != null) builder.cache(ApiServiceProvider.cache)
            // A network interceptor runs only on requests that reach the network, after the cache
            // has been checked. Without a provider, a fresh ApiServiceProvider is used.
            val client = builder
                .addNetworkInterceptor(provider ?: ApiServiceProvider())
                .cookieJar(PDBCookieJar)
                .build()
            // Gson parses each body into the declared return type, while Retrofit itself handles
            // the ResponseBody and Unit returns.
            return Retrofit.Builder()
                .baseUrl(EnvironmentConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService::class.java)
        }

        // Sets Basic credentials only, with no extra interceptor and no cache.
        fun createWithCredentials(login: String, password: String): ApiService = create(login, password)

        // Sends no Authorization header and uses no cache, but the cookie jar still applies.
        fun createDefault(): ApiService = create()
    }
}
