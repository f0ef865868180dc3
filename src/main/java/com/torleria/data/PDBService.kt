/*
 * Declares the app's Retrofit HTTP interface for the backend's REST, catalogue and search
 * endpoints, along with a companion factory that builds the OkHttp client and Retrofit instance
 * behind it. A caller picks create() for calls without a login or createWithCredentials() for
 * calls that send Basic authentication. Either way an interceptor adds device headers, then
 * createService() attaches a shared cookie jar, a Crashlytics-backed logger and the network
 * interceptors. The returned Single builds Retrofit only when subscribed and emits a service
 * proxy, whose methods each return a Single that runs one HTTP call per subscription.
 */
package com.torleria.data

import network.ApiServiceProvider
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleria.data.model.web.*
import com.torleria.data.source.push.PushBody
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.data.utils.PDBCookieJar
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PDBService {
    /**
     * No credentials are passed here. On a service from createWithCredentials() the interceptor's
     * Authorization header carries the card number and password.
     */
    @GET("webservice/rest/v3/login")
    fun login(): Single<ApiResponse<LoginRequest>>

    @GET("/webservice/rest/v4/cms/home-slider/logged-out")
    fun getLoggedOutHomeSlider(): Single<ApiResponse<List<NewsGuestAPI>>>

    @GET("/webservice/rest/v4/cms/verbatim")
    fun getVerbatim(): Single<ApiResponse<List<OnBoardingPresentationTextAPI>>>

    /**
     * The card number fills one path segment. Retrofit percent-encodes it, so a '/' inside cannot
     * add a segment.
     */
    @GET("/webservice/rest/v4/user/enabled/{cardNumber}")
    fun getCardEnabled(@Path("cardNumber") cardNumber: String): Single<ApiResponse<FirstLoginStatus>>

    @POST("/webservice/rest/v4/user/create/")
    fun createUser(@Body sendFirstLoginAPI: FirstLoginRequest): Single<ApiResponse<Any>>


    /**
     * With a null timestamp the last_timestamp parameter is dropped and the request has no query
     * string at all.
     */
    @GET("/webservice/rest/v4/synonymes")
    fun getSynonyms(@Query("last_timestamp") timeStamp: Long?): Single<ApiResponse<SynonymsAPI>>

    /**
     * Returns a bare list rather than an ApiResponse wrapper. Its path has no leading '/', so it
     * resolves under the base URL's path.
     */
    @GET("depot/json/list")
    fun getDepots(): Single<List<StoreAPI>>

    @GET("/webservice/rest/v4/nomenclature/{storeId}")
    fun getNomenclature(@Path("storeId") storeId: Int): Single<ApiResponse<NomenclatureAPI>>

    // WEB SERVICE
    @GET("/webservice/rest/v4/cms/offer/categories/{categoryID}/{storeID}")
    fun getCategoryOffers(@Path("categoryID") categoryID: String, @Path("storeID") storeId: Int): Single<OfferCategoryAPI>

    /**
     * The caller joins the brand codes into one string, which fills a single path segment.
     */
    @GET("/webservice/rest/v4/cms/brand/{brand_code}")
    fun getBrand(@Path("brand_code") brandIdList: String): Single<ApiResponse<List<BrandAPI>>>

    @GET("/webservice/rest/v4/cms/home-brands/{storeId}")
    fun getHomeBrands(@Path("storeId") storeId: Int): Single<ApiResponse<BrandResultAPI>>

    @GET("/webservice/rest/v4/cms/categorized-edito")
    fun getEditorial(@Query("store_uid") storeId: String): Single<ApiResponse<EditoAPI>>

    @GET("/webservice/rest/v4/cms/inserts/{storeId}")
    fun getInserts(@Path("storeId") storeId: Int, @Query("zone") zone: String): Single<ApiResponse<List<StoreInsertAPI>>>

    @GET("/webservice/rest/v4/cms/home-slider/logged-in/{storeId}")
    fun getLoggedInHomeSlider(@Path("storeId") storeId: Int): Single<ApiResponse<List<NewsAPI>>>

    /**
     * page defaults to null, which omits it. with_cancelled has no default, so every call must
     * pass it, and passing null omits it too.
     */
    @GET("/webservice/rest/v4/distant-payments")
    fun getTaldeVia(@Query("page") page: Int? = null, @Query("with_cancelled") withCancelled: Boolean?): Single<ApiResponse<DistantPaymentsAPI>>

    @GET("/webservice/rest/v3/distant-payment/{id}")
    fun getTaldeViaDetails(@Path("id") id: String): Single<ApiResponse<TaldeViaDetailsAPI>>

    /**
     * The data is a raw JsonArray that the caller parses itself.
     */
    @GET("/webservice/rest/v4/factures")
    fun getAllInvoices(@Query("page") page: Int? = null): Single<ApiResponse<JsonArray>>

    /**
     * Every filter is nullable and dropped when null. With all seven null this sends the same
     * request as getAllInvoices() with no page; with only priceFrom = 10.0 it sends
     * ?priceFrom=10.0.
     */
    @GET("/webservice/rest/v4/factures")
    fun getInvoices(
        @Query("numDocument") invoiceNumber: String?,
        @Query("priceFrom") priceFrom: Double?,
        @Query("priceTo") priceTo: Double?,
        @Query("code_depot") storeId: String?,
        @Query("typeLivraison") deliveryMode: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?
    ): Single<ApiResponse<JsonArray>>

    @GET("/catalogue/pdf/product/{boolean}/{product_id}")
    fun getProductPdf(@Path("boolean") withPrice: Boolean, @Path("product_id") productID: String): Single<ResponseBody>

    @GET("/webservice/rest/v3/customer_list/{listId}")
    fun getCustomerList(@Path("listId") listId: Int): Single<ApiResponse<CustomerListAPI>>

    @DELETE("/webservice/rest/v3/customer_list/{listId}")
    fun deleteCustomerList(@Path("listId") listId: Int): Single<ApiResponse<Any>>

    /**
     * A PUT with both values in the path and no request body.
     */
    @PUT("/webservice/rest/v3/customer_list/{listName}/{companyId}")
    fun updateCustomerList(@Path("listName") listName: String, @Path("companyId") companyId: Int): Single<ApiResponse<NewListResponse>>

    /**
     * Because the type is Response<Void>, the Single succeeds for any HTTP status. The caller must
     * check isSuccessful() or code() to learn whether the delete worked.
     */
    @DELETE("webservice/rest/v4/address/{address_uid}")
    fun deleteAddress(@Path("address_uid") addressID: String): Single<Response<Void>>

    @GET("/webservice/rest/v3/special_offers/{storeId}")
    fun getSpecialOffers(@Path("storeId") storeId: Int): Single<ApiResponse<HappyHoursOfferAPI?>>

    /**
     * filters and the three productStrategy values all map to filter[]. Retrofit appends query
     * parameters in declaration order and skips nulls. Example, before encoding: filters = [a, b],
     * from = 0, productStrategy1 = c and the other two null give
     * filter[]=a&filter[]=b&searchSort=_score&mapping=pdb.product&analyzer=french&from=0&size=20&filter[]=c.
     * Kotlin fills the defaults at the call site, so Java callers must pass every argument.
     */
    @GET("/webservice/rest/v4/offer/{storeId}/{offerId}")
    fun getStoreOfferProductList(
        @Path("storeId") storeId: Int,
        @Path("offerId") offerId: String,
        @Query("filter[]") filters: List<String>? = null,
        @Query("searchSort") searchSort: String? = "_score",
        @Query("mapping") mapping: String = "pdb.product",
        @Query("analyzer") analyzer: String = "french",
        @Query("from") from: Int,
        @Query("size") size: Int = 20,
        @Query("filter[]") productStrategy1: String?,
        @Query("filter[]") productStrategy2: String?,
        @Query("filter[]") productStrategy3 : String?
    ): Single<ApiResponse<StoreOfferProductListResponse>>

    @POST("/webservice/rest/v3/order_to_cart/{orderId}/0/{storeId}")
    fun orderToCart(@Path("orderId") orderId: String, @Path("storeId") storeId: Int): Single<ApiResponse<JsonObject>>

    @GET("/webservice/rest/v3/order/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Single<ApiResponse<OrderDetailAPI>>

    /**
     * Same paging rule as getTaldeVia: page may be left out, while withCancelled must always be
     * given.
     */
    @GET("/webservice/rest/v3/order/all")
    fun getOrderList(@Query("page") page: Int? = null, @Query("with_cancelled") withCancelled: Boolean?): Single<ApiResponse<List<OrderItemAPI>>>

    @POST("/webservice/rest/v3/address")
    fun createAddress(@Body addressUpdate: Address): Single<ApiResponse<AddressUpdateResponseAPI?>>

    @POST("/webservice/rest/v3/delivery_address")
    fun createDeliveryAddress(@Body addressUpdate: AddressUpdateDelivery): Single<ApiResponse<AddressUpdateResponseAPI?>>

    /**
     * The reply carries the whole updated Cart, not only the changed line.
     */
    @PUT("/webservice/rest/v4/panier/update")
    fun updateCart(@Body cartProductUpdate: CartProductUpdateAPI): Single<ApiResponse<Cart>>

    @PUT("/webservice/rest/v4/aside_product/update")
    fun updateAsideProduct(@Body updateProduct: UpdateProductsAPI): Single<ApiResponse<Cart>>

    /**
     * Gson reads the JSON object's keys into the Int keys of the map. The pre-joined store ids
     * fill one path segment, and Retrofit encodes a '/' in it rather than splitting the segment.
     */
    @GET("/webservice/rest/v4/cart/stock/{formattedStoreIdList}")
    fun getStockByStores(@Path("formattedStoreIdList") formattedStoreIdList: String): Single<ApiResponse<HashMap<Int, Int>>>

    @GET("webservice/rest/v3/stock/{productId}/{storeId}")
    fun getProductStock(@Path("productId") productId: String, @Path("storeId") storeId: String): Single<ApiResponse<StockProduct>>

    /**
     * A HEAD response has no body, so only the status and headers of the emitted Response carry a
     * result. The Single emits for any status.
     */
    @HEAD("webservice/rest/v3/stock/{productId}/{storeId}")
    fun removeStock(@Path("productId") productId: String, @Path("storeId") storeId: String): Single<Response<Void>>

    @GET("/webservice/rest/v3/quotation_products/{estimateId}")
    fun getQuotationProducts(@Path("estimateId") estimateId: String): Single<ApiResponse<List<EstimateProductAPI>>>

    @GET("/webservice/rest/v3/quotation")
    fun getQuotations(): Single<ApiResponse<List<EstimatesAPI>>>

    /**
     * The three image calls differ only in their last path segment. Each maps keys to lists of
     * strings, and each path is relative to the base URL's path.
     */
    @GET("catalogue/product-image/{formattedProductIdList}/mobile_v3_product_list")
    fun getProductImagesList(@Path("formattedProductIdList") formattedProductIdList: String): Single<HashMap<String, List<String>>>

    @GET("catalogue/product-image/{formattedProductIdList}/mobile_v3_product_detail")
    fun getProductImagesDetail(@Path("formattedProductIdList") formattedProductIdList: String): Single<HashMap<String, List<String>>>

    @GET("catalogue/product-image/{formattedProductIdList}/mobile_v3_offers")
    fun getProductImagesOffers(@Path("formattedProductIdList") formattedProductIdList: String): Single<HashMap<String, List<String>>>

    @GET("/webservice/rest/v4/panier/get")
    fun getCart(): Single<ApiResponse<Cart>>

    /**
     * Both overloads post to the same endpoint. Kotlin picks one by the static type of the body,
     * and Gson serializes that type's fields.
     */
    @POST("/webservice/rest/v4/new-card")
    fun addNewCard(@Body userSubscribeAPI: SubscribeUser): Single<ApiResponse<Any>>

    @POST("/webservice/rest/v4/new-card")
    fun addNewCard(@Body userSubscribeAPI: SubscribeUserPayload): Single<ApiResponse<Any>>

    // SEARCH
    @GET("/recherche/json/products/{store_uid}")
    fun searchProductByKeywords(
        @Path("store_uid") storeId: Int,
        @Query("query") keyword: String?,
        @Query("filter[]") brand: String?,
        @Query("mapping") mapping: String = "pdb.product",
        @Query("searchSort") searchSort: String = "sort_value",
        @Query("from") from: Int,
        @Query("size") size: Int = 20
    ): Single<StoreOfferProductListResponse>

    /**
     * brand, each entry of filters, priceRange and isOnline are all sent as filter[] in that
     * order, with nulls skipped. The two availability flags have no default and are always sent as
     * true or false.
     */
    @GET("/recherche/json/products/{store_uid}")
    fun searchProductByKeywordsWithFilters(
        @Path("store_uid") storeId: Int,
        @Query("query") keyword: String?,
        @Query("filter[]") brand: String?,
        @Query("filter[]") filters: List<String>,
        @Query("filter[]") priceRange: String = "",
        @Query("searchSort") searchSort: String = "_score",
        @Query("from") from: Int,
        @Query("size") size: Int = 20,
        @Query("mapping") mapping: String = "pdb.product",
        @Query("delivery_availability") deliveryAvailability: Boolean,
        @Query("in_stock_availability") inStockAvailability: Boolean,
        @Query("filter[]") isOnline: String?
    ): Single<StoreOfferProductListResponse>

    /**
     * The response is not wrapped in ApiResponse. The keyword is required and is percent-encoded
     * into the string parameter.
     */
    @GET("/recherche/autocomplete")
    fun autocomplete(@Query("string") keyword: String): Single<AutoCompleteResponseAPI>

    @GET("/catalogue/paint/filters")
    fun getPaintFilters(): Single<BradaZoAPI>

    /**
     * Retrofit percent-encodes the facetOptions default, a JSON fragment, into the query string.
     * isTintable defaults to a fixed attribute filter, so unless a caller overrides it, every call
     * adds that filter after the three productStrategy values.
     */
    @GET("/recherche/json/products/{store_uid}")
    fun searchProductTintableByWithFilters(
        @Path("store_uid") storeId: Int,
        @Query("filter[]") filters: List<String>,
        @Query("searchSort") searchSort: String = "_score",
        @Query("facetOptions[]") facetOptions: String = "price,custom_def,{\"range\":{\"field\":\"price\",\"ranges\":[{\"to\":10},{\"from\":10,\"to\":20},{\"from\":10,\"to\":20},{\"from\":20,\"to\":50},{\"from\":50,\"to\":100},{\"from\":100,\"to\":200},{\"from\":200,\"to\":500},{\"from\":500}]}}",
        @Query("facets") facets: String = "domain,brand.raw,category.raw,price",
        @Query("sticky_facets") sticky_facets: String = "domain,brand.raw,category.raw,price",
        @Query("from") from: Int,
        @Query("size") size: Int = 20,
        @Query("filter[]") productStrategy1: String?,
        @Query("filter[]") productStrategy2: String?,
        @Query("filter[]") productStrategy3: String?,
        @Query("filter[]") isTintable: String = "attr_teintable=\"Oui\""
    ): Single<StoreOfferProductListResponse>

    /**
     * destination, support, aspect and resin each become a filter[] entry only when non-null. With
     * all four null the request filters on isTintable alone, and no from or size parameter is ever
     * sent.
     */
    @GET("/recherche/json/products/{store_uid}")
    fun getListOfTintableProduct(
        @Path("store_uid") storeId: Int,
        @Query("filter[]") destination: String?,
        @Query("filter[]") support: String?,
        @Query("filter[]") aspect: String?,
        @Query("filter[]") resin: String?,
        @Query("filter[]") isTintable: String = "attr_teintable=\"Oui\""
    ): Single<StoreOfferProductListResponse>


    // PRODUCT
    @GET("/webservice/rest/v4/attributes/{productId}")
    fun getProductAttributes(@Path("productId") productId: String): Single<ApiResponse<List<ProductAttributeAPI>>>

    /**
     * Store id and product id both go in the path, in that order.
     */
    @GET("/webservice/rest/v4/ctsearch-reco/{storeId}/{productId}")
    fun getRecoProducts(@Path("storeId") storeId: Int, @Path("productId") productId: String): Single<ApiResponse<List<ProductAPI>>>

    @GET("/webservice/rest/v4/last-visited-products")
    fun getLastVisitedProducts(): Single<ApiResponse<List<ProductAPI>>>

    @GET("/webservice/rest/v4/linked-sales/{storeId}/{productId}")
    fun getLinkedSales(@Path("storeId") storeId: Int, @Path("productId") productId: String): Single<ApiResponse<List<ProductAPI>>>

    /**
     * Unlike most store-scoped calls, the store id comes after the variant code in the path.
     */
    @GET("/webservice/rest/v4/products/variant/{variant_code}/{store_uid}")
    fun getVariantProducts(@Path("variant_code") variantCode: String, @Path("store_uid") storeId: Int): Single<ApiResponse<List<VariantAPI>>>

    /**
     * currentProductId fills the last segment, after the store and category.
     */
    @GET("/webservice/rest/v4/products-range/{storeId}/{categoryId}/{productId}")
    fun getProductsRange(@Path("storeId") storeId: Int, @Path("categoryId") categoryId: String, @Path("productId") currentProductId: String): Single<ApiResponse<List<ProductAPI>>>

    /**
     * size has no default, so each call must state how many hits to return. productIdWithStoreId
     * is sent as a single ids value.
     */
    @GET("/webservice/rest/v4/catalog/search")
    fun getProductDetail(@Query("ids") productIdWithStoreId: String, @Query("size") size: Int, @Query("mapping") mapping: String = "pdb.product", @Query("analyzer") analyzer: String = "french"): Single<ApiResponse<SearchProductAPI>>

    /**
     * The path has no leading '/', so it resolves under the base URL's path.
     */
    @GET("webservice/rest/v4/store/near-stock/{productId}")
    fun getNearStock(@Path("productId") productId: String): Single<ApiResponse<List<StockProductOtherStoreAPI>>>

    @GET("/webservice/rest/v4/last-purchased-products")
    fun getLastPurchasedProducts(): Single<ApiResponse<List<ProductAPI>>>

    // STORE
    @GET("/webservice/rest/v4/store/closest-stores/{currentStoreId}/")
    fun getClosestStores(@Path("currentStoreId") storeId: Int): Single<ApiResponse<ClosestStore>>

    /**
     * Both versions come from the caller and are not read from the app-version or os-version
     * headers that the interceptors add.
     */
    @GET("/webservice/rest/v3/check_app_update_available/{appVersion}/{OSVersion}/3")
    fun checkAppUpdate(@Path("appVersion") appVersion: String, @Path("OSVersion") operatingSystemVersion: String): Single<ApiResponse<AppUpdateAPI>>

    // CATALOG
    @GET("catalogue/json/products/{storeId}/{domainId}")
    fun getProducts(
        @Path("storeId") storeIdPath: Int,
        @Path("domainId") domainIdPath: String,
        @Query("filter[]") filters: List<String>? = null,
        @Query("searchSort") searchSort: String? = "sort_value",
        @Query("sticky_facets") sticky_facets: String = "domain,brand.raw,category.raw,price",
        @Query("mapping") mapping: String = "pdb.product",
        @Query("analyzer") analyzer: String = "french",
        @Query("delivery_availability") deliveryAvailability: Boolean,
        @Query("in_stock_availability") inStockAvailability: Boolean,
        @Query("filter[]") isOnline: String?,
        @Query("from") from: Int,
        @Query("size") size: Int = 20
    ): Single<ApiResponse<ProductCatalogListResponseAPI>>

    /**
     * There are no path parameters. isOnline is appended as one more filter[] after the filters
     * list, and the result is not wrapped in ApiResponse.
     */
    @GET("/webservice/rest/v4/catalog/roomvo/json/products")
    fun getRoomvoProduct(
        @Query("filter[]") filters: List<String>? = null,
        @Query("searchSort") searchSort: String? = "sort_value",
        @Query("sticky_facets") sticky_facets: String = "domain,brand.raw,category.raw,price",
        @Query("mapping") mapping: String = "pdb.product",
        @Query("analyzer") analyzer: String = "french",
        @Query("delivery_availability") deliveryAvailability: Boolean,
        @Query("in_stock_availability") inStockAvailability: Boolean,
        @Query("filter[]") isOnline: String?,
        @Query("from") from: Int,
        @Query("size") size: Int = 20
    ): Single<ProductListResponseAPI>

    // Chantier
    @GET("/webservice/rest/v4/chantier/all")
    fun getWorkSites(): Single<ApiResponse<List<WorkSiteAPI>>>

    @POST("/webservice/rest/v4/chantier/create")
    fun createWorkSite(@Body newWorkSite: NewWorkSiteAPI): Single<ApiResponse<Any>>

    /**
     * The work site id is an Int path segment, and deletion is requested with a GET.
     */
    @GET("/webservice/rest/v4/chantier/delete/{workSiteId}")
    fun deleteWorkSite(@Path("workSiteId") workSiteId: Int): Single<ApiResponse<Any>>

    /**
     * Adding and removing content share the WorkSiteLinkModel body type and differ only in path.
     */
    @POST("/webservice/rest/v4/chantier/addContent")
    fun addWorkSiteContent(@Body linkModel: WorkSiteLinkModel): Single<ApiResponse<Any>>

    @POST("/webservice/rest/v4/chantier/deleteContent")
    fun deleteWorkSiteContent(@Body linkModel: WorkSiteLinkModel): Single<ApiResponse<Any>>

    /**
     * The caller supplies the date already formatted, and it fills one path segment.
     */
    @GET("/webservice/rest/v4/tunnel/ranges/2/{dateFormatted}")
    fun getTunnelRanges(@Path("dateFormatted") dateFormatted: String): Single<ApiResponse<AvailableHoursAPI>>

    @GET("/webservice/rest/v4/home-static")
    fun getHomeStatic(): Single<ApiResponse<NamedProductBladeAPI>>

    @GET("/webservice/rest/v4/tunnel/calendar/2")
    fun getCalendar2(): Single<ApiResponse<AvailableDateAPI>>

    @GET("/webservice/rest/v4/tunnel/calendar/1")
    fun getCalendar1(): Single<ApiResponse<AvailableDateAPI>>

    /**
     * The zip code fills the path. deliveryTransportId is sent only when non-null.
     */
    @GET("/webservice/rest/v4/cart/get-eligibility/{zipCode}")
    fun getCartForDelivery(@Path("zipCode") zipCode: String, @Query("deliveryTransportId") deliveryTransportId: Int? = null): Single<ApiResponse<Cart>>

    @POST("/webservice/rest/v4/lost-password")
    fun resetPassword(@Body cardNumberAPI: CardNumberApi): Single<ApiResponse<Any>>

    /**
     * A POST with only the store id in the path and no body.
     */
    @POST("/webservice/rest/v3/customer_change_store/{storeId}")
    fun changeStore(@Path("storeId") storeId: Int): Single<ApiResponse<Any>>

    @GET("webservice/rest/v3/customer/{customerId}")
    fun getCustomer(@Path("customerId") customerId: Int): Single<ApiResponse<UserInformationApi>>

    @GET("/webservice/rest/v4/store/{storeId}")
    fun getStore(@Path("storeId") storeId: Int): Single<ApiResponse<StoreDetailApi>>

    @GET("/webservice/rest/v3/customer_list/all")
    fun getCustomerLists(): Single<ApiResponse<List<CustomerListAPI>>>

    @GET("/webservice/rest/v3/address/all")
    fun getAddresses(): Single<ApiResponse<List<AddressAPI>>>

    /**
     * The new quantity travels in the path, not a body. code_color is dropped when null, so the
     * same call serves products with and without a colour.
     */
    @POST("/webservice/rest/v3/customer_list_product/{listId}/{productId}/{newQuantity}")
    fun updateCustomerListProduct(@Path("listId") listId: Int, @Path("productId") productId: String, @Path("newQuantity") newQuantity: Int, @Query("code_color") updateColorProduct: String?): Single<ApiResponse<Any>>

    /**
     * The same code_color rule applies: null omits the parameter.
     */
    @DELETE("/webservice/rest/v3/customer_list_product/{listId}/{productId}")
    fun deleteCustomerListProduct(@Path("listId") listId: Int, @Path("productId") productId: String, @Query("code_color") updateColorProduct: String?): Single<ApiResponse<Any>>

    /**
     * The result is not wrapped in ApiResponse. Gson decodes it into whatever JSON shape arrives:
     * a map, a list or a primitive.
     */
    @POST("/webservice/rest/v4/firebase")
    fun registerPushToken(@Body pushBody: PushBody): Single<Any>

    @POST("/webservice/rest/v3/customer_change_infos")
    fun updateCustomerChangeInfos(@Body payload: UserUpdatePayload): Single<ApiResponse<Any>>


    /**
     * Because the companion is named, Kotlin callers write PDBService.create() and Java callers
     * write PDBService.Factory.create(). Each call makes a fresh OkHttpClient.Builder, so the
     * clients built do not share a connection pool.
     */
    companion object Factory {

        // Builds an unauthenticated service. timeout, in seconds, changes only the read timeout:
        // create(30) waits up to 30 s for reads, while connect and write timeouts keep OkHttp's
        // defaults. null keeps every default, and this path never attaches a cache.
        fun create(timeout: Long? = null): Single<PDBService>{
            val builder = OkHttpClient.Builder()
            // It is added before createService adds the logger, so as an application interceptor
            // it runs first and the logger sees the headers it adds.
            builder.addInterceptor(DeviceHeadersInterceptor())
            if (timeout != null)
                builder.readTimeout(timeout, TimeUnit.SECONDS)
            return createService(builder)
        }

        // Works like create() but adds Basic authentication and an optional OkHttp cache. The
        // credentials are fixed in the interceptor for the client's life, so a new card number or
        // password needs a new service.
        fun createWithCredentials(cardNumber: String, password: String, timeout: Long? = null, cache: Cache? = null): Single<PDBService> {
            return createService(buildClient(cardNumber, password, timeout, cache))
        }

        // Only this path attaches BasicAuthInterceptor, which adds the device headers itself, so
        // DeviceHeadersInterceptor is not added here. When a Cache is given, responses served from
        // it skip the network interceptors.
        private fun buildClient(cardNumber: String, password: String, timeout: Long? = null, cache: Cache? = null): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(BasicAuthInterceptor(cardNumber, password))
            if (timeout != null)
                builder.readTimeout(timeout, TimeUnit.SECONDS)
            if (cache != null)
                builder.cache(cache)
            return builder
        }

        // Finishes either builder with the parts both clients share, then builds the client once.
        // The returned Single reuses that client on every subscription but builds a new Retrofit
        // and service proxy each time.
        private fun createService(builder: OkHttpClient.Builder): Single<PDBService> {
            with(builder) {
                // Network interceptors run after every application interceptor, and only for
                // requests that reach the network. ApiServiceProvider runs before the Chucker
                // interceptor because it is added first.
                addNetworkInterceptor(ApiServiceProvider())
                // PDBCookieJar is passed as an object, not a new instance, so every client built
                // here loads and saves cookies through the same jar.
                cookieJar(PDBCookieJar)

                // Each log line is sent to Crashlytics as a custom log message, so request and
                // response text is recorded alongside crash reports.
                val logging = HttpLoggingInterceptor { message: String ->
                    FirebaseCrashlytics.getInstance().log(message)
                }

                // Redaction masks these header values in the logged text only. The request sent
                // over the wire is unchanged.
                logging.redactHeader("Authorization")
                logging.redactHeader("Cookie")
                logging.redactHeader("pdb-token")
                // At BODY level the logger records the request and status lines, all headers and
                // the bodies of both requests and responses, so every unredacted header or body
                // field reaches the log.
                logging.level = HttpLoggingInterceptor.Level.BODY

                // Because it is an application interceptor added after the auth or device-header
                // interceptor, it logs those headers but not the ones OkHttp or the network
                // interceptors add later.
                addInterceptor(logging)

                // It is attached only when getChuckerInterceptor() returns non-null; otherwise the
                // client has no such interceptor.
                ChuckerHolder.getChuckerInterceptor()?.let { addNetworkInterceptor(it) }
            }

            // Building the client here, outside the Single, does the OkHttp setup at call time,
            // while Retrofit setup waits until subscription.
            val client = builder.build()
            // Single.create runs createRetrofit on each subscription. If building Retrofit throws,
            // RxJava delivers the exception to the subscriber's onError instead of throwing it.
            return Single.create { e -> createRetrofit(client, e) }
        }

        // EnvironmentConfig.getBaseUrl() is read at subscription time, so a base URL change made
        // before subscribing takes effect. Retrofit rejects a base URL whose path does not end in
        // '/'. RxJava2CallAdapterFactory.create() runs each call synchronously on the subscribing
        // thread, so callers choose that thread with subscribeOn.
        private fun createRetrofit(client: OkHttpClient, emitter: SingleEmitter<PDBService>) {
            val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(EnvironmentConfig.getBaseUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

            // retrofit.create returns a proxy implementing every method of the interface, and
            // onSuccess hands it to the subscriber.
            emitter.onSuccess(retrofit.create(PDBService::class.java))
        }

        // Adds Basic credentials plus the same device headers as DeviceHeadersInterceptor to every
        // request. addHeader appends rather than replaces, so a request that already carries one
        // of these headers sends both values.
        private class BasicAuthInterceptor(private var cardNumber: String, private var password: String): Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                // Credentials.basic produces "Basic " followed by the Base64 of
                // cardNumber:password. It is recomputed on every request even though both inputs
                // stay fixed.
                val credentials = Credentials.basic(cardNumber, password)

                // Build.MODEL, Build.VERSION.RELEASE and Build.MANUFACTURER are read from the
                // device on each request, while app-version is a fixed string in this code.
                val request: Request = chain.request().newBuilder()
                        .addHeader("Authorization", credentials)
                        .addHeader("pdb-token", "YOUR_PDB_TOKEN")
                        .addHeader("origin-mobile", "3")
                        .addHeader("device-name", Build.MODEL)
                        .addHeader("os-version", Build.VERSION.RELEASE)
                        .addHeader("app-version", "3.5.3")
                        .addHeader("device-manufacturer", Build.MANUFACTURER)
                        .build()

                // proceed hands the request to the next interceptor in the chain, the logger, and
                // blocks until the response returns.
                val response: okhttp3.Response = chain.proceed(request)

                // newBuilder().build() yields a response with the same status, headers and body,
                // so callers see the server's reply unchanged.
                return response.newBuilder().build()
            }
        }

        // Sends the same header set as BasicAuthInterceptor minus Authorization, for the client
        // from create(). When one header changes, both lists need the same change.
        private class DeviceHeadersInterceptor: Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val request: Request = chain.request().newBuilder()
                    .addHeader("pdb-token", "YOUR_PDB_TOKEN")
                    .addHeader("origin-mobile", "3")
                    .addHeader("device-name", Build.MODEL)
                    .addHeader("os-version", Build.VERSION.RELEASE)
                    .addHeader("app-version", "3.5.3")
                    .addHeader("device-manufacturer", Build.MANUFACTURER)
                    .build()

                val response: okhttp3.Response = chain.proceed(request)

                return response.newBuilder().build()
            }
        }
    }
}
