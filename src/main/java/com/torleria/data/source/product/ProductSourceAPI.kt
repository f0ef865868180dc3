/*
 * Implements ProductApi as RxJava Singles that start from user data reached through the context:
 * the stored store id, credentials or customer id. From these, each call builds either a
 * PDBService with the user's username and password or one without credentials, then calls the web
 * service. List results go through a shared image step. That step loads brand images for the
 * distinct brand codes first, then product images for the product ids, and pairs them with brands
 * first. Many steps are small function objects or inner classes whose invoke is passed to flatMap,
 * so each step runs only after the previous Single emits.
 */
package com.torleria.data.source.product

import android.content.Context
import android.util.Log
import app.api.ProductApi
import app.options.FilterFlag
import app.model.BrandImage
import app.model.NamedProductBlade
import app.model.Product
import app.model.ProductAttribute
import app.model.ProductDetail
import app.model.ProductDetailLite
import app.model.ProductImage
import app.model.ProductListState
import app.model.ProductSortOrder
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.ProductStrategy
import app.model.Variant
import app.model.StoreUser
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.CatalogProductAPI
import com.torleria.data.model.web.ProductAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.Single
import com.torleria.data.model.web.BrandAPI
import com.torleria.data.model.web.ProductAttributeAPI
import com.torleria.data.model.web.ProductAttributeMapper
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.SearchProductAPI
import com.torleria.data.model.web.UserInformationApi
import io.reactivex.SingleSource
import retrofit2.Response
import session.UserSession
import session.UserSession.UserCredentials
import com.torleria.data.model.web.NamedProductBladeAPI
import com.torleria.data.model.web.toCatalogProductList
import app.model.SurfaceType
import com.torleria.data.model.web.toVariant

/**
 * Filter expressions on product_store_strategies, in the same key="value" form that
 * StoreProductFetcher builds from filter pairs. The third uses != to exclude a value.
 */
const val strategyOneFilter = "product_store_strategies=\"1\""

const val strategyTwoFilter = "product_store_strategies=\"2\""

const val strategyNotThreeFilter = "product_store_strategies!=\"3\""

/**
 * Maps one search hit to ProductDetailLite. It throws when the hit has no source or categoryId has
 * no first element, and it keeps only that first category. Variants stay null when variantData is
 * null, and SurfaceType.UNKNOWN is used when roomvoType is null.
 */
fun toProductDetail(productDetailAPI: ProductAPI): ProductDetailLite {
    val productDetail = productDetailAPI.source!!

    return ProductDetailLite(
        productDetail.productUid,
        productDetail.categoryId.get(0),
        productDetail.label,
        productDetail.price,
        productDetail.brand,
        productDetail.variantData?.map{ toVariant(it) },
        if (productDetail.roomvoType != null) SurfaceType.fromStringType(productDetail.roomvoType!!) else SurfaceType.UNKNOWN
    )
}

/**
 * Joins ids with commas, e.g. [3, 5] gives "3,5". An empty list gives null rather than an empty
 * string.
 */
fun joinProductIds(productIdList: List<Int>): String? =
    if (productIdList.isEmpty()) null else productIdList.joinToString(",")

/**
 * Adds the store suffix to each id and joins them, e.g. ["A", "B"] with store 7 gives "A_7,B_7",
 * the same id form that appendStoreId produces.
 */
fun withStoreSuffix(productIdList: List<String>, storeID: Int): String {
    return productIdList.joinToString(",") { "${it}_$storeID"}
}

/** The name that the screens build it by. */
typealias ProductSourceApi = ProductSourceAPI

/**
 * The only state is the context, from which each call reads the stored store id, credentials or
 * customer id before reaching the web service.
 */
class ProductSourceAPI(context: Context) : ProductApi {

    /**
     * Used to reach UserDatabase, UserDataSourceImpl and StoreSourceAPI.
     */
    val context: Context

    init {
        this.context = context
    }

    /** The user's store, or the guest store. */
    private fun storeId(): Single<Int> = UserDataSourceImpl(context).getStoreId()

    /**
     * Stored credentials, read through UserDatabase. The credentialed services below take their
     * username and password from a UserCredentials value.
     */
    private fun credentials(): Single<UserCredentials> = UserDatabase.get(context).user

    /** A service with the user's credentials, or an anonymous one for a guest. */
    private fun userService(): Single<PDBService> = credentials().flatMap(ServiceProductLoader::invoke)

    /**
     * Reads the store id first, then loads the product's details for that store through
     * ProductDetailByStore.
     */
    override fun getProduct(productId: String): Single<ProductDetail> {
        return storeId()
            .flatMap { ProductDetailByStore(productId, this)(it) }
    }

    /**
     * The user's service is handed to ResponseFromServiceLambda, and ResultProductListMapper
     * merges the loaded images into that result. A product without source fails the whole Single.
     */
    override fun getCategories(): Single<List<Product>> {
        return userService()
            .flatMap { ResponseFromServiceLambda(it) }
            .flatMap { resultProductList: ApiResponse<List<ProductAPI>> ->
                // Load the brand and product images of the result
                getProductAndBrandImagesForProductList(resultProductList.data)
                    .map { ResultProductListMapper(resultProductList)(it) }
            }
    }

    /**
     * Credentials are read before the store id. Both must succeed before getProductDetailsLite
     * runs its credentialed, store-suffixed lookup.
     */
    override fun getProductDetails(productIDs: List<String>): Single<List<ProductDetailLite>> {
        return credentials()
            .flatMap { userCredentials: UserCredentials ->
                storeId()
                    .flatMap { getProductDetailsLite(userCredentials, productIDs, it) }
            }
    }

    /**
     * Same credentials-then-store-id order as getProductDetails. StoreIdResolver receives both
     * values together with the product id and yields the stock.
     */
    override fun getStore(productId: String): Single<ProductStock> {
        return credentials()
            .flatMap { datos: UserCredentials ->
                storeId()
                    .flatMap { StoreIdResolver(datos, productId)(it) }
            }
    }

    /**
     * Available when either count is positive: 0 in store and 3 for delivery gives true, while 0
     * and 0 gives false.
     */
    override fun isAvailable(productId: String): Single<Boolean> {
        return getStore(productId).map { it.stockInStore > 0 || it.stockDelivery > 0 }
    }

    /**
     * Uses a service built without credentials. ProductFileFetcher downloads the product file,
     * logs any error under the shareFile tag and still passes the error on.
     */
    override fun getImage(
        withPrice: Boolean,
        productID: String
    ): Single<ByteArray> {
        return PDBService.create()
            .flatMap { ProductFileFetcher(withPrice, productID)(it) }
    }

    /**
     * Searches the user's store by keywords from offset 0 with a service built without
     * credentials. ProductDetailLambda then shapes the search result into products.
     */
    override fun getBrands(keywords: String): Single<List<Product>> {
        return storeId().flatMap { storeId ->
            PDBService.create().flatMap { it.searchProductByKeywords(storeId, keywords, null, from = 0) }
        }.flatMap { ProductDetailLambda(this)(it) }
    }

    /**
     * Delegates to getUserProductAttributes, which keeps only attributes with a non-blank value or
     * a url.
     */
    override fun getAttributes(productId: String): Single<List<ProductAttribute>> {
        return getUserProductAttributes(productId)
    }

    /**
     * Same shape as getCategories, but the list comes from ProductListFetcher.
     */
    override fun getFeatured(): Single<List<Product>> {
        return userService()
            .flatMap { ProductListFetcher(it) }
            .flatMap { resultProductList: ApiResponse<List<ProductAPI>> ->
                // Load the brand and product images of the result
                getProductAndBrandImagesForProductList(resultProductList.data)
                    .map { ResultProductListMapper(resultProductList)(it) }
            }
    }

    /**
     * zipWith runs both Singles and pairs their results. If either one fails, no pair is emitted
     * and the error propagates.
     */
    override fun getOrderSummary(productId: String): Single<Pair<StoreUser, ProductStock>> {
        // The user's store, with the product's stock in it
        return StoreSourceAPI(context).getOrderStatus().zipWith(getStore(productId)) { store, stock -> store to stock }
    }

    /**
     * Reads credentials, then the store id, and hands both, with the id list, to
     * ProductListByStore.
     */
    override fun getPrices(productIdList: List<String>): Single<List<ProductStrategy>> {
        return credentials()
            .flatMap { userCredentials: UserCredentials ->
                storeId()
                    .flatMap { ProductListByStore(userCredentials, productIdList)(it) }
            }
    }

    /**
     * Only credentials are read here. StockFromStoreFetcher gets them with the product id, and the
     * declared nullable result is never null in this body.
     */
    override fun getPromotions(productId: String): Single<List<ProductStockOtherStore>>? {
        return credentials()
            .flatMap { StockFromStoreFetcher(productId)(it) }
    }

    override fun searchProducts(
        page: Int,
        hasMore: Boolean,
        filterList: List<Pair<String, String>>,
        sort: ProductSortOrder?,
        limit: Int
    ): Single<ProductListState> {
        // A null sort only picks the sort type here; the original, possibly null, sort is still
        // what SearchProductsLambda receives.
        val safeSort = sort ?: ProductSortOrder.DEFAULT
        // This when has no else, so it compiles only while ProductSortOrder has exactly these
        // three constants. Adding a constant means extending this mapping and the one in
        // searchWithFilters.
        val type = when (safeSort) {
            ProductSortOrder.DEFAULT -> "sort_value"
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
        }
        // page is read as a FilterFlag bitmask to pick the filter fields, e.g. PRICE plus BRAND
        // gives "price,brand.raw".
        val select = buildFilterFields(page)

        // The customer id is read only after the user's service is ready, and
        // CustomerProductsLambda runs before SearchProductsLambda. mapServiceErrors applies to
        // errors from every step, including building the service and reading the customer id.
        return userService().flatMap { api ->
            UserDatabase.get(context).customerId
                .flatMap { CustomerProductsLambda(api)(it) }
                .flatMap { SearchProductsLambda(api, filterList, type, select, limit, hasMore, this, sort)(it) }
        }.mapServiceErrors()
    }

    /**
     * Loads the home content through getHomeStatic, then the images for its product list, which
     * StockResultMapper merges into the result.
     */
    override fun getFilters(): Single<NamedProductBlade> {
        return userService()
            .flatMap { ServiceResultFetcher(it) }
            .flatMap { result: ApiResponse<NamedProductBladeAPI> ->
                // Load the brand and product images of the result
                getProductAndBrandImagesForProductList(result.data.products)
                    .map { StockResultMapper(result)(it) }
            }
    }

    /**
     * Brand images by brand code, through a service built without credentials.
     */
    override fun getPromos(brandIdList: List<String>): Single<List<BrandImage>> {
        // An empty list returns at once, so no request is sent with an empty joined id string.
        if (brandIdList.isEmpty()) {
            return Single.just(emptyList())
        }

        // BrandFetcher joins the codes, e.g. ["B1", "B2"] becomes "B1,B2". BrandListMapper then
        // turns the response into BrandImage values.
        return PDBService.create()
            .flatMap { BrandFetcher(brandIdList)(it) }
            .map(BrandListMapper)
    }

    override fun getProducts(
        domainId: String,
        deliveryAvailability: Boolean,
        inStoreStockAvailability: Boolean,
        filterList: List<Pair<String, String>>?,
        sort: ProductSortOrder?,
        onlyOnline: Boolean,
        from: Int?,
        size: Int?,
        page: Int
    ): Single<ProductListState> {
        // Unlike searchProducts, a null or DEFAULT sort falls to else and gives "sort_value".
        val type = when (sort) {
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
            else -> "sort_value"
        }
        // The offset passed on is from when it is given, else the page number: from null and page
        // 2 gives 2.
        return storeId()
            .flatMap(
                StoreProductFetcher(
                    domainId, filterList, type, deliveryAvailability, inStoreStockAvailability, onlyOnline,
                    from ?: page, sort
                )::invoke
            )
    }

    override fun getSubcategories(productId: String): Single<List<Product>> {
        // UserDatabase is taken up front and handed to CustomerIdFetch, which runs once the user's
        // service is ready.
        val repository = UserDatabase.get(context)
        return userService()
            .flatMap { CustomerIdFetch(repository, productId, this)(it) }
    }

    override fun getVariants(productIdList: List<String>): Single<List<ProductImage>> {
        // An empty id list returns an empty list without a request, so the image helpers make no
        // call when they have no product ids.
        if (productIdList.isEmpty()) {
            return Single.just(emptyList())
        }

        // ImageListErrorLogger only observes errors through doOnError, so a failure still reaches
        // the subscriber.
        return PDBService.create()
            .flatMap { ProductIdListQuery(productIdList)(it) }
            .map(ImageListMapper)
            .doOnError { ImageListErrorLogger(it) }
    }

    /**
     * Recommendations for the product, resolved through the customer's store in
     * getUserProductList.
     */
    override fun getRecommendations(productId: String): Single<List<Product>> {
        return getUserProductList(UserDatabase.get(context), productId)
    }

    override fun getTags(productId: String): Single<List<String>> {
        // Fetches the thumbnail map for the product, then converts it in two mapping steps into
        // the List<String> result.
        return PDBService.create()
            .flatMap { ImageThumbnailFetcher(productId)(it) }
            .map(HashMapToImageListLambda)
            .map(ImageListToUrlsLambda)
    }

    override fun searchItems(
        keywords: String?,
        brand: String?,
        page: Int,
        onlyOnline: Boolean,
        from: Int
    ): Single<ProductListState> {
        // A null keyword string is sent as empty. The store id is read first and passed to
        // StoreSearchLoader with the brand, the offset and the online flag.
        return storeId()
            .flatMap { StoreSearchLoader(brand, keywords.orEmpty(), from, this, onlyOnline)(it) }
    }

    override fun searchRoomvoProducts(
        onlyOnline: Boolean,
        page: Int,
        inStoreStockAvailability: Boolean,
        deliveryAvailability: Boolean,
        hasMore: Boolean,
        filterList: List<Pair<String, String>>,
        filterSort: ProductSortOrder,
        minPrice: Int?,
        maxPrice: Int?,
        from: Int
    ): Single<ProductListState> {
        val type = when (filterSort) {
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
            else -> "sort_value"
        }

        // Only credentials are read here. SearchRoomvoCredentialsCall receives them along with the
        // filters, the sort string, the offset and the original sort.
        return credentials()
            .flatMap(
                SearchRoomvoCredentialsCall(
                    filterList, type, deliveryAvailability, inStoreStockAvailability, onlyOnline,
                    from, this, filterSort
                )::invoke
            )
    }

    override fun searchWithFilters(
        keywords: String?,
        brand: String?,
        page: Int,
        onlyOnline: Boolean,
        inStoreStockAvailability: Boolean,
        deliveryAvailability: Boolean,
        filterList: List<Pair<String, String>>,
        filterSort: ProductSortOrder,
        minPrice: Int?,
        maxPrice: Int?,
        from: Int
    ): Single<ProductListState> {
        // Exhaustive without else, like searchProducts, so a new ProductSortOrder constant must be
        // mapped here too.
        val type = when (filterSort) {
            ProductSortOrder.DEFAULT -> "sort_value"
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
        }
        buildFilterFields(page)

        // Reads the store id, then SearchWithFiltersStoreCall runs the search. ThrowableLogger
        // sees errors through doOnError, which does not swallow them.
        return storeId()
            .flatMap(
                SearchWithFiltersStoreCall(
                    keywords, brand, filterList, type, from, deliveryAvailability,
                    inStoreStockAvailability, onlyOnline, this, filterSort
                )::invoke
            )
            .doOnError(ThrowableLogger)
    }

    override fun getBrandProducts(categoryId: String, currentProductId: String): Single<List<Product>> {
        // UserDatabase is passed to CustomerIdProductLoader. That loader blocks for the customer
        // id, then loads products for the category and current product id in the customer's store.
        val repository = UserDatabase.get(context)
        return userService()
            .flatMap { CustomerIdProductLoader(repository, categoryId, currentProductId)(it) }
    }

    override fun getReviews(productId: String): Single<List<Variant>> {
        // Credentials, then store id, as in getPrices. ProductVariantByStore gets both with the
        // product id.
        return credentials()
            .flatMap { credentials: UserCredentials ->
                storeId()
                    .flatMap { ProductVariantByStore(credentials, productId)(it) }
            }
    }

    // ── Private helpers ─────────────────────────────────────────────────────

    private fun getProductAndBrandImagesForProduct(
        productList: List<ProductAPI>
    ): Single<Pair<List<BrandImage>, List<ProductImage>>> = getProductAndBrandImagesForProductList(productList)

    /**
     * Catalog form of the image step, used by StoreProductFetcher when a response is not empty.
     */
    internal fun getProductAndBrandImagesForCatalog(
        product: List<CatalogProductAPI>
    ): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        // Catalog products carry their brand code directly, so a null code is skipped without any
        // detail lookup.
        val brandIdsList = product.mapNotNull { it.brandCode }.distinct()
        // Brand images load first, and product images are requested only after those arrive. The
        // pair keeps brand images first and product images second.
        val brandImageList = getPromos(brandIdsList)

        return brandImageList.flatMap { brandImageUrlCollection: List<BrandImage> ->
            val productIdList = product.map { it.productID }
            getVariants(productIdList)
                .map { Pair(brandImageUrlCollection, it) }
        }
    }

    // Turns the filter flag bitmask into the comma-separated list of filter fields
    private fun buildFilterFields(orientation: Int): String {
        // Each flag counts only when all of its bits are set, and the fields keep a fixed order:
        // price, brand.raw, category.raw, domain. With PRICE and DOMAIN set the result is
        // "price,domain". With no flag set it is an empty string.
        val list = ArrayList<String>()
        if ((orientation and FilterFlag.PRICE.flag) == FilterFlag.PRICE.flag) {
            list.add("price")
        }
        if ((orientation and FilterFlag.BRAND.flag) == FilterFlag.BRAND.flag) {
            list.add("brand.raw")
        }
        if ((orientation and FilterFlag.CATEGORY.flag) == FilterFlag.CATEGORY.flag) {
            list.add("category.raw")
        }
        if ((orientation and FilterFlag.DOMAIN.flag) == FilterFlag.DOMAIN.flag) {
            list.add("domain")
        }
        val select = list.joinToString(",")
        return select
    }

    /**
     * Same result shape as getBrandDetailsCoroutine, but as a Single on a given PDBService. A
     * blank code gives (null, null, false) without a call; otherwise BrandCodeResolver reads the
     * first returned brand.
     */
    internal fun loadBrandInfoFor(
        api: PDBService,
        brandCode: String
    ): Single<Triple<String?, String?, Boolean>> {
        if (brandCode.isNotBlank()) {
            return api.getBrand(brandCode).flatMap { BrandCodeResolver(brandCode)(it) }
        } else {
            return Single.just(Triple(null, null, false))
        }
    }

    /**
     * A null id gives an empty map without a call. Otherwise any error from getProductImagesDetail
     * or ImageMapIdentity goes to ThumbnailErrorLogger, and the Single it returns replaces the
     * failed one.
     */
    internal fun loadAttributeMapFor(
        api: PDBService,
        productId: String?
    ): Single<HashMap<String, List<String>>> {
        if (productId != null) {
            return api.getProductImagesDetail(productId)
                .flatMap(ImageMapIdentity)
                .onErrorResumeNext(ThumbnailErrorLogger)
        } else {
            return Single.just(HashMap())
        }
    }

    private fun getProductAndBrandImagesForProductList(
        productList: List<ProductAPI>
    ): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        // source!! throws if any product has no source. Because this runs inside the caller's
        // flatMap, that becomes the caller's Single error. Products with a null brand code are
        // simply skipped.
        val brandIdsList = productList.mapNotNull { it.source!!.brandCode }.distinct()
        // Brand images come first, then product images by productUid. Unlike
        // fetchProductListImages, which skips products without source, this path throws on them.
        val brandImageList = getPromos(brandIdsList)

        return brandImageList.flatMap { brandImageUrlCollection: List<BrandImage> ->
            val productIdList = productList.map { it.source!!.productUid }
            getVariants(productIdList)
                .map { Pair(brandImageUrlCollection, it) }
        }
    }

    /**
     * Builds a service without credentials, then UserProductListLoader reads the customer, the
     * customer's store and the recommended products.
     */
    fun getUserProductList(userSharedPref: UserDatabase, productId: String): Single<List<Product>> =
        PDBService.Factory.create().flatMap { UserProductListLoader(userSharedPref, productId, this)(it) }

    private class UserProductListLoader(val userSharedPref: UserDatabase, val productId: String, val productSourceApi: ProductSourceAPI) :
        (PDBService) -> SingleSource<out List<Product>> {
        override fun invoke(service: PDBService): SingleSource<out List<Product>> {

            // blockingGet holds the thread running this flatMap until the customer id is read. An
            // error there is thrown from invoke, and flatMap turns it into the Single's error.
            val user_id = userSharedPref.customerId.blockingGet()
            return service.getCustomer(user_id).flatMap { CustomerProductListLoader(service, productId , productSourceApi)(it) }
        }

        private class CustomerProductListLoader(private val service: PDBService, val productId: String, private val productSourceApi: ProductSourceAPI) :
            (ApiResponse<UserInformationApi>) -> SingleSource<out List<Product>> {
            override fun invoke(customer: ApiResponse<UserInformationApi>): SingleSource<out List<Product>> {
                // Recommendations are requested for the store taken from the customer record, not
                // from storeId().
                val storeuid = customer.data.storeUid
                return service.getRecoProducts(storeuid, productId).flatMap { ProductListTransformer(productSourceApi)(it) }
            }

            private class ProductListTransformer(private val productSourceApi: ProductSourceAPI) : (ApiResponse<List<ProductAPI>>) -> SingleSource<out List<Product>> {

                /**
                 * Uses fetchProductListImages, so products without source are skipped for images
                 * instead of failing the list.
                 */
                override fun invoke(resultProductList: ApiResponse<List<ProductAPI>>): SingleSource<out List<Product>> =
                    productSourceApi.fetchProductListImages(resultProductList.data).map { ProductListCombiner(resultProductList)(it) }

                private class ProductListCombiner(private val resultProductList: ApiResponse<List<ProductAPI>>) :
                    (Pair<List<BrandImage>, List<ProductImage>>) -> List<Product> {

                    /**
                     * The mapper gets the full product list, with brand images from the first slot
                     * and product images from the second.
                     */
                    override fun invoke(imagePair: Pair<List<BrandImage>, List<ProductImage>>) =
                        ProductMapper.toProducts(resultProductList.data, imagePair.first, imagePair.second)
                }
            }

        }
    }

    /**
     * Null-tolerant form of the image step: a product whose source is null contributes no brand
     * code and no product id. Brand images load first, and BrandImagePairingLeft puts them first
     * in the pair.
     */
    internal fun fetchProductListImages(resultProductList: List<ProductAPI>): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        val brandImageUrlCollection = getPromos(resultProductList.mapNotNull { s -> s.source?.brandCode }.distinct())
        return brandImageUrlCollection.flatMap { brands ->
            getVariants(resultProductList.mapNotNull { p -> p.source?.productUid })
                .map { BrandImagePairingLeft(brands)(it) }
        }
    }

    /**
     * Builds ProductDeleteFlow's Single at once for the given store user. The service uses the
     * credentials passed in, not the stored ones.
     */
    fun deleteUserProductFromStock(userCredentials: UserSession.UserCredentials, productId: String, storeUserModel: StoreUser): SingleSource<out Boolean> =
        ProductDeleteFlow(userCredentials, productId)(storeUserModel)

    private class ProductDeleteFlow(private val userCredentials: UserSession.UserCredentials, private val productId: String) : (StoreUser) -> SingleSource<out Boolean> {
        override fun invoke(storeUserModel: StoreUser): SingleSource<out Boolean> = PDBService.Factory.createWithCredentials(
            userCredentials.username,
            userCredentials.password
        ).flatMap { ProductDeleteCall(productId, storeUserModel)(it) }.flatMap { DeleteResultMapper(it) }

        private class ProductDeleteCall(
            private val productId: String,
            private val storeUserModel: StoreUser
        ) : (PDBService) -> SingleSource<out Response<Void>> {
            /**
             * The store user's id is sent as a string next to the product id.
             */
            override fun invoke(service: PDBService): SingleSource<out Response<Void>> = service.removeStock(productId, storeUserModel.id.toString())
        }

        private object DeleteResultMapper : (Response<Void>) -> SingleSource<out Boolean> {
            /**
             * Retrofit treats only 2xx replies as successful, so any other status becomes false
             * instead of an error. Failures to get a reply still fail the Single.
             */
            override fun invoke(result: Response<Void>): SingleSource<out Boolean> = Single.just(result.isSuccessful)
        }
    }

    /**
     * Attributes are fetched through a service built without credentials, then converted and
     * filtered by the private objects below.
     */
    fun getUserProductAttributes(productId: String): Single<List<ProductAttribute>> =
        PDBService.Factory.create()
            .flatMap { ProductAttributesFetcher(productId)(it) }
            .flatMap { ProductAttributesMapper(it) }

    private class ProductAttributesFetcher(private val productId: String) :
        (PDBService) -> SingleSource<out ApiResponse<List<ProductAttributeAPI>>> {
        override fun invoke(service: PDBService): SingleSource<out ApiResponse<List<ProductAttributeAPI>>> = service.getProductAttributes(productId)
    }

    private object ProductAttributesMapper : (ApiResponse<List<ProductAttributeAPI>>) -> SingleSource<out List<ProductAttribute>> {
        override fun invoke(response: ApiResponse<List<ProductAttributeAPI>>): SingleSource<out List<ProductAttribute>> = Single.just(
            response
                .data
                .asSequence()
                .map(ProductAttributeConverter)
                .filter(ProductAttributeFilter)
                .toList()
        )

        /**
         * Inside ProductAttributesMapper, map resolves to this nested object, not to the top-level
         * ProductAttributeConverter. Both wrap ProductAttributeMapper.toAttributeModel.
         */
        private object ProductAttributeConverter : (ProductAttributeAPI) -> ProductAttribute {
            override fun invoke(attr: ProductAttributeAPI) = ProductAttributeMapper.toAttributeModel(attr)
        }

        private object ProductAttributeFilter : (ProductAttribute) -> Boolean {
            /**
             * Keeps an attribute with a non-blank value or a non-null url. For example, value ""
             * with url null is dropped, while value "" with a url is kept.
             */
            override fun invoke(attr: ProductAttribute) = !attr.value.isBlank() || attr.url != null
        }
    }

    /**
     * Called from getProductDetails with the stored credentials and the user's store id. The
     * credentialed Single is built as soon as this is called.
     */
    fun getProductDetailsLite(userCredentials: UserSession.UserCredentials, productIDs: List<String>, storeId: Int) =
        ProductSummaryLoader(userCredentials, productIDs)(storeId)

    private class ProductSummaryLoader(private val userCredentials: UserSession.UserCredentials, private val productIDs: List<String>) :
        (Int) -> SingleSource<out List<ProductDetailLite>> {
        // mapServiceErrors covers both building the service and the detail lookup.
        override fun invoke(storeId: Int) =
            PDBService.Factory.createWithCredentials(
                userCredentials.username,
                userCredentials.password
            ).flatMap { ProductSummaryFetcher(productIDs, storeId)(it) }
                .mapServiceErrors()

        private class ProductSummaryFetcher(
            private val productIDs: List<String>,
            private val storeId: Int
        ) : (PDBService) -> SingleSource<out List<ProductDetailLite>> {
            override fun invoke(service: PDBService): SingleSource<out List<ProductDetailLite>> {
                // Ids go out store-suffixed, with the count of ids asked for as the second
                // argument.
                val productCodes = withStoreSuffix(productIDs, storeId)
                return service
                    .getProductDetail(productCodes, productIDs.size)
                    .flatMap { ProductSummaryConverter(it) }
            }

            private object ProductSummaryConverter : (ApiResponse<SearchProductAPI>) -> SingleSource<out List<ProductDetailLite>> {
                override fun invoke(response: ApiResponse<SearchProductAPI>): SingleSource<out List<ProductDetailLite>> {
                    // Each hit goes through toProductDetail, so one hit without source or category
                    // makes the whole list fail.
                    val productDetails = response
                        .data
                        .hitsData
                        .productAPIList
                        .map(::toProductDetail)
                    return Single.just(productDetails)
                }
            }
        }

    }

    /**
     * Fetches the brands listed in brandIdList through a service built without credentials. The
     * url and clickable flag come from the first returned brand and are paired with brandCode.
     */
    fun getBrandForProductList(brandCode: String, brandIdList: List<String>): Single<Triple<String, String?, Boolean>> {

        return PDBService.Factory.create().flatMap { BrandFetcher(brandIdList)(it) }.flatMap { BrandCodeResolver(brandCode)(it) }
    }

    /**
     * Never errors on its own. Empty data gives (brandCode, null, false); otherwise the result
     * takes the first entry's image url and clickable flag.
     */
    private class BrandCodeResolver(private val brandCode: String) : (ApiResponse<List<BrandAPI>>) -> SingleSource<out Triple<String, String?, Boolean>> {
        override fun invoke(brandResponse: ApiResponse<List<BrandAPI>>): SingleSource<out Triple<String, String?, Boolean>> {
            return if (brandResponse.data.isEmpty()){
                Single.just(Triple(brandCode, null, false));
            } else {
                Single.just(Triple(brandCode, brandResponse.data[0].imageUrl, brandResponse.data[0].isClickable))
            }

        }
    }

    private class BrandFetcher(private val brandIdList: List<String>) :
        (PDBService) -> SingleSource<out ApiResponse<List<BrandAPI>>> {
        override fun invoke(service: PDBService): SingleSource<out ApiResponse<List<BrandAPI>>> =
            service.getBrand(brandIdList.joinToString(separator = ",")) // la fonction prend en parametre une liste de string, nous faisons un join pour joindre le tout en String pour le passer en parametre
    }

    /**
     * Pairs the brand list given at construction with each product image list, brands first.
     */
    private class BrandImagePairingLeft(private val brandImageUrlCollection: List<BrandImage>) :
        (List<ProductImage>) -> Pair<List<BrandImage>, List<ProductImage>> {
        override fun invoke(productImageList: List<ProductImage>) = Pair(brandImageUrlCollection, productImageList)

    }


    object ServiceResultFetcher {
        /**
         * Wraps getHomeStatic for getFilters.
         */
        internal operator fun invoke(it: PDBService): Single<ApiResponse<NamedProductBladeAPI>> {
            return it.getHomeStatic()
        }
    }

    object ServiceProductLoader {
        /**
         * Builds the credentialed service behind userService().
         */
        internal operator fun invoke(it: UserCredentials): Single<PDBService> {
            return PDBService.Factory.createWithCredentials(it.username, it.password)
        }
    }

    inner class ProductFileFetcher(
        private val withPrice: Boolean,
        private val productId: String
    ) {
        /**
         * Downloads the file through getProductPdf and reads the whole body into bytes. Errors are
         * logged at info level under shareFile and passed on.
         */
        operator fun invoke(service: PDBService): Single<ByteArray> {
            return service.getProductPdf(withPrice, productId).map { it.bytes() }
                .doOnError { e -> Log.i("shareFile", e.localizedMessage ?: e.toString()) }
        }
    }

    inner class CustomerIdProductLoader(
        private val userSharedPref: UserDatabase,
        private val categoryId: String,
        private val currentProductId: String
    ) {
        operator fun invoke(service: PDBService): Single<List<Product>> {
            // Blocks the calling thread for the stored customer id, as in UserProductListLoader.
            // The customer's storeUid then scopes the product request.
            val customerId = userSharedPref.customerId.blockingGet()
            return service.getCustomer(customerId).flatMap { customer ->
                service.getProductsRange(customer.data.storeUid, categoryId, currentProductId)
                    .flatMap { resultProductList ->
                        fetchProductListImages(resultProductList.data).map { (brands, images) ->
                            ProductMapper.toProducts(resultProductList.data, brands, images)
                        }
                    }
            }
        }
    }

    inner class StoreProductFetcher(
        private val domainId: String,
        private val filterList: List<Pair<String, String>>?,
        private val sortToApply: String?,
        private val deliveryAvailability: Boolean,
        private val inStoreStockAvailability: Boolean,
        private val onlyOnline: Boolean,
        private val from: Int,
        private val filterSort: ProductSortOrder?
    ) {
        operator fun invoke(storeId: Int): Single<ProductListState> {
            return PDBService.Factory.create().flatMap { service ->
                val list = filterList?.map {
                    when (it.first) {
                        "price" -> "${it.first}<=>\"${it.second}\""
                        else -> "${it.first}=\"${it.second}\""
                    }
                }
                service.getProducts(
                    storeId, domainId,
                    list,
                    sortToApply,
                    deliveryAvailability = deliveryAvailability, inStockAvailability = inStoreStockAvailability,
                    isOnline = if (onlyOnline) "product_store_strategies=\"online\"" else null, from = from
                ).flatMap { listResp ->
                    listResp.data.onlyOnline = onlyOnline
                    // An empty page skips both image requests. It returns a state built from 0,
                    // two empty lists, the sort or DEFAULT when the sort is null, the online flag
                    // and null.
                    if (listResp.data.response.isNotEmpty())
                        getProductAndBrandImagesForCatalog(listResp.data.response).map { (brands, images) ->
                            toCatalogProductList(listResp.data, brands, images)
                        }
                    else Single.just(
                        ProductListState(
                            0,
                            listOf(),
                            listOf(),
                            filterSort ?: ProductSortOrder.DEFAULT,
                            onlyOnline,
                            null
                        )
                    )
                }.doOnError { Log.i("tmp", it.localizedMessage ?: it.toString()) }
            }

        }
    }

    inner class StoreUserFetcher(
        private val credentials: UserCredentials,
        private val productId: String
    ) {
        /**
         * Builds a credentialed service and reads the product's stock for the store user's id. It
         * then pairs that user with a ProductStock made from the collection and delivery values.
         */
        operator fun invoke(storeUserModel: StoreUser): Single<Pair<StoreUser, ProductStock>> {
            return PDBService.Factory.createWithCredentials(credentials.username, credentials.password)
            .flatMap { service ->
                service.getProductStock(productId, storeUserModel.id.toString())
            }
            .flatMap { res ->
                Single.just(
                    Pair(
                        storeUserModel,
                        ProductStock(
                            productId,
                            res.data.stockCollectionValue,
                            res.data.stockDeliveryValue
                        )
                    )
                )
            }
        }
    }
}
