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
import app.model.ProductVariant
import app.model.StoreUser
import app.network.ApiServiceProvider
import app.user.User.UserCredentials
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.CatalogProductAPI
import com.torleria.data.model.web.NamedProductBlade as WebNamedProductBlade
import com.torleria.data.model.web.ProductAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.Single

/**
 * Implements ProductApi over the remote product services. Each call reads the stored user, config
 * or current store afresh instead of caching them here.
 */
class ProductSourceAPI(context: Context) : ProductApi {

    val context: Context

    init {
        this.context = context
    }

    override fun getDetail(productId: String): Single<ProductDetail> {
        // Each call builds a new UserDataSourceImpl, so the config is loaded again every time.
        return UserDataSourceImpl(context).getConfig()
            .flatMap(ProductDetailByStore(productId, this))
    }

    override fun getLastBoughtProducts(): Single<List<Product>> {
        return UserDatabase[context]
            .user
            .flatMap(CustomerProductIds)
            .flatMap(StoreProductIds)
            .flatMap { resultProductList: ApiResponse<List<ProductAPI>> ->
                // Load the brand and product images of the result
                getProductAndBrandImagesForProductList(resultProductList.data)
                    .map(ProductItemMapper(resultProductList))
            }
    }

    override fun getProductDetails(productIDs: List<String>): Single<List<ProductDetailLite>> {
        return UserDatabase[context]
            .user
            .flatMap { userCredentials: UserCredentials ->
                UserDataSourceImpl(context).getConfig()
                    .flatMap(ProductListFetcher(userCredentials, productIDs))
            }
    }

    override fun getStockLight(productId: String): Single<ProductStock> {
        return UserDatabase[context]
            .user
            .flatMap { datos: UserCredentials ->
                UserDataSourceImpl(context).getConfig()
                    .flatMap(
                        StockLookup(
                            datos,
                            productId
                        )
                    )
            }
    }

    override fun checkProductAvailable(productId: String): Single<Boolean> {
        return UserDatabase[context]
            .user
            .flatMap { userCredentials: UserCredentials ->
                StoreSourceAPI(context).getCurrentStore()
                    .flatMap(ProductCheckLookup(userCredentials, productId))
            }
    }

    override fun getImage(
        withPrice: Boolean,
        productID: String
    ): Single<ByteArray> {
        // Image bytes are fetched through an unauthenticated PDBService; withPrice is handed
        // unchanged to ProductFileFetcher.
        return PDBService.create()
            .flatMap(ProductFileFetcher(withPrice, productID))
    }

    override fun searchProductsByKeywords(keywords: String): Single<List<Product>> {
        // Reads the stored user with blockingGet on the calling thread, so this method blocks
        // before any Single is returned.
        val datos = UserDatabase[context].user.blockingGet()
        // Blank login or password throws straight from this method rather than as a Single error,
        // so a subscriber's onError never receives it.
        if (datos.login.isBlank() || datos.password.isBlank()) {
            Log.e("error", "Error in credentials")
            throw Exception()
        }
        // The authenticated service is also built by blocking, after the credential check, so
        // blank credentials never reach createAuthenticated.
        val api: PDBService =
            PDBService.createAuthenticated(datos.login, datos.password).blockingGet()
        return UserDatabase[context].getSession()
            .flatMap(KeywordSearchCredentialsCall(api))
            .flatMap(StoreSearchHelper(api, keywords, this))
    }

    override fun getAttributes(productId: String): Single<List<ProductAttribute>> {
        return PDBService.create()
            .flatMap(ProductAttributesFetcher(productId))
            .flatMap(ProductAttributesMapper)
    }

    override fun getStoreProducts(): Single<List<Product>> {
        return UserDatabase[context]
            .user
            .flatMap(ServiceProductLoader)
            .flatMap(ServiceResultFetcher)
            .flatMap { resultProductList: ApiResponse<List<ProductAPI>> ->
                // Load the brand and product images of the result
                getProductAndBrandImagesForProductList(resultProductList.data)
                    .map(StoreProductItemMapper(resultProductList))
            }
    }

    override fun getStock(productId: String): Single<Pair<StoreUser, ProductStock>> {
        return UserDatabase[context]
            .user
            .flatMap { userCredentials: UserCredentials ->
                StoreSourceAPI(context).getCurrentStore()
                    .flatMap(
                        StoreStockFetcher(
                            userCredentials,
                            productId
                        )
                    )
            }
    }

    override fun getProductStrategies(productIdList: List<String>): Single<List<ProductStrategy>> {
        return UserDatabase[context]
            .user
            .flatMap { userCredentials: UserCredentials ->
                UserDataSourceImpl(context).getConfig()
                    .flatMap(
                        ProductStrategyLoader(
                            userCredentials,
                            productIdList
                        )
                    )
            }
    }

    /**
     * The return type is nullable, but this implementation always returns a Single.
     */
    override fun getStockOtherStores(productId: String): Single<List<ProductStockOtherStore>>? {
        return UserDatabase[context]
            .user
            .flatMap(
                ProductStrategyIdLoader(productId)
            )
    }

    override fun searchProducts(
        page: Int,
        hasMore: Boolean,
        filterList: List<Pair<String, String>>,
        sort: ProductSortOrder?,
        limit: Int
    ): Single<ProductListState> {
        // A null sort only picks the sort type here; the original, possibly null, sort is still
        // what SearchWithFiltersStoreCall receives.
        val safeSort = sort ?: ProductSortOrder.DEFAULT
        // This when lists every ProductSortOrder value with no else, so adding a value to the enum
        // stops this from compiling until it is mapped.
        val type = when (safeSort) {
            ProductSortOrder.DEFAULT -> "sort_value"
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
        }
        // page is passed as the FilterFlag bitmask that buildFilterFields reads.
        val select = buildFilterFields(page)

        val datos = UserDatabase[context].user.blockingGet()
        // Same synchronous credential check as in searchProducts: blank values throw here, not
        // through the returned Single.
        if (datos.login.isBlank() || datos.password.isBlank()) {
            Log.e("error", "Error in credentials")
            throw Exception()
        }
        val api: PDBService =
            PDBService.createAuthenticated(datos.login, datos.password).blockingGet()
        return mapServiceErrors(
            UserDatabase[context].getSession()
                .flatMap(SearchRoomvoCredentialsCall(api))
                .flatMap(
                    SearchWithFiltersStoreCall(
                        api,
                        filterList,
                        type,
                        select,
                        limit,
                        hasMore,
                        this,
                        sort
                    )
                )
        )
    }

    override fun getHomeState(): Single<NamedProductBlade> {
        return UserDatabase[context]
            .user
            .flatMap(HomeStateServiceLoader)
            .flatMap(HomeStateFetcher)
            .flatMap { result: ApiResponse<WebNamedProductBlade> ->
                // Load the brand and product images of the result
                getProductAndBrandImagesForProductList(result.data.products)
                    .map(ProductListMerger(result))
            }
    }

    override fun getBrandsList(brandIdList: List<String>): Single<List<BrandImage>> {
        // An empty id list returns at once, with no service created and no request sent.
        if (brandIdList.isEmpty()) {
            return Single.just(emptyList())
        }

        return PDBService.create()
            .flatMap(BrandFetcher(brandIdList))
            .map(BrandListMapper)
    }

    override fun getProducts(
        domainId: String,
        isCategory: Boolean,
        hasMore: Boolean,
        orden: List<Pair<String, String>>?,
        sort: ProductSortOrder?,
        email: Boolean,
        from: Int?,
        size: Int?,
        limit: Int
    ): Single<ProductListState> {
        // Unlike searchProducts, a null sort, or any value other than the two price orders, maps
        // to sort_value.
        val type = when (sort) {
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
            else -> "sort_value"
        }
        return UserDataSourceImpl(context).getConfig()
            .flatMap(
                ProductsByDomainLoader(
                    domainId, orden, type, isCategory, hasMore, email,
                    limit, this, sort
                )
            )
    }

    override fun getOtherProducts(productId: String): Single<List<Product>> {
        // The same UserDatabase instance supplies the credentials and is passed on to the fetcher.
        val repository = UserDatabase[context]
        return repository.user
            .flatMap { credentials: UserCredentials ->
                PDBService.createAuthenticated(
                    credentials.login, credentials.password,
                    provider = ApiServiceProvider.get(context)
                )
            }
            .flatMap(
                ProductSubcategoryFetcher(
                    repository,
                    productId,
                    this
                )
            )
    }

    override fun getProductImages(productIdList: List<String>): Single<List<ProductImage>> {
        // An empty id list returns at once, with no request sent.
        if (productIdList.isEmpty()) {
            return Single.just(emptyList())
        }

        return PDBService.create()
            .flatMap(ProductIdListQuery(productIdList))
            .map(ProductIdListMapper)
            .doOnError(ProductIdListErrorLogger)
    }

    override fun getOtherProposals(productId: String): Single<List<Product>> {
        // The same UserDatabase instance supplies the credentials and is passed on to the loader.
        val repository = UserDatabase[context]
        return repository.user
            .flatMap { credentials: UserCredentials ->
                PDBService.createAuthenticated(
                    credentials.login,
                    credentials.password,
                    provider = ApiServiceProvider.get(context)
                )
            }
            .flatMap(ProductRecommendationsLoader(repository, productId, this))
    }

    override fun getProductImageUrls(productId: String): Single<List<String>> {
        return PDBService.create()
            .flatMap(ProductTagsFetcher(productId))
            .map(TagImageListMapper)
            .map(TagImageUrlMapper)
    }

    override fun search(
        brand: String?,
        nombre: String?,
        page: Int,
        hasMore: Boolean,
        limit: Int
    ): Single<ProductListState> {
        return UserDataSourceImpl(context).getConfig()
            .flatMap(
                SearchItemsLoader(nombre, brand, limit, this, hasMore)
            )
    }

    override fun searchRoomvoProducts(
        hasMore: Boolean,
        page: Int,
        brandName: Boolean,
        domainName: Boolean,
        categoryName: Boolean,
        filterList: List<Pair<String, String>>,
        filterSort: ProductSortOrder,
        from: Int?,
        size: Int?,
        limit: Int
    ): Single<ProductListState> {
        val type = when (filterSort) {
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
            else -> "sort_value"
        }

        return UserDatabase[context]
            .user
            .flatMap(
                RoomvoSearchLoader(
                    filterList, type, categoryName, domainName, brandName,
                    limit, this, filterSort
                )
            )
    }

    override fun searchWithFilters(
        nombre: String?,
        brand: String?,
        page: Int,
        hasMore: Boolean,
        brandName: Boolean,
        domainName: Boolean,
        filterList: List<Pair<String, String>>,
        filterSort: ProductSortOrder,
        from: Int?,
        size: Int?,
        limit: Int
    ): Single<ProductListState> {
        // Exhaustive over ProductSortOrder with no else, like searchProducts.
        val type = when (filterSort) {
            ProductSortOrder.DEFAULT -> "sort_value"
            ProductSortOrder.PRICE_ASC -> "price_asc"
            ProductSortOrder.PRICE_DESC -> "price_desc"
        }
        buildFilterFields(page)

        return UserDataSourceImpl(context).getConfig()
            .flatMap(
                SearchWithFiltersLoader(
                    nombre, brand, filterList, type, limit, domainName,
                    brandName, hasMore, this, filterSort
                )
            )
            .doOnError(ThrowableLogger)
    }

    override fun getSameCategoryProducts(categoryId: String, currentProductId: String): Single<List<Product>> {
        // The same UserDatabase instance supplies the credentials and is passed on to the fetcher.
        val repository = UserDatabase[context]
        return repository.user
            .flatMap { credentials: UserCredentials ->
                PDBService.createAuthenticated(
                    credentials.login,
                    credentials.password,
                    provider = ApiServiceProvider.get(context)
                )
            }
            .flatMap(
                SameCategoryProductFetcher(
                    repository,
                    categoryId,
                    currentProductId,
                    this
                )
            )
    }

    override fun getProductVariants(productId: String): Single<List<ProductVariant>> {
        return UserDatabase[context]
            .user
            .flatMap { credentials: UserCredentials ->
                UserDataSourceImpl(context).getConfig()
                    .flatMap(
                        VariantLoader(
                            credentials,
                            productId
                        )
                    )
            }
    }

    // ── Private helpers ─────────────────────────────────────────────────────

    private fun getProductAndBrandImagesForProduct(
        productList: List<ProductAPI>
    ): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        // Same rule as the list helper: a missing detail throws, and a missing brand id is
        // skipped.
        val brandIdsList = productList.mapNotNull { it.detail!!.brandId }
        val brandImageList = getBrandsList(brandIdsList)

        return brandImageList.flatMap { brandImageUrlCollection: List<BrandImage> ->
            val productIdList = productList.map { it.detail!!.productId }
            getProductImages(productIdList)
                .map(SingleProductMapperByImages(brandImageUrlCollection))
        }
    }

    private fun getProductAndBrandImagesForCatalog(
        product: List<CatalogProductAPI>
    ): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        // Catalog products carry brandId directly, so a null brand id is skipped without any
        // detail lookup.
        val brandIdsList = product.mapNotNull { it.brandId }
        val brandImageList = getBrandsList(brandIdsList)

        return brandImageList.flatMap { brandImageUrlCollection: List<BrandImage> ->
            val productIdList = product.map { it.productId }
            getProductImages(productIdList)
                .map(CatalogMapperByImages(brandImageUrlCollection))
        }
    }

    // Turns the filter flag bitmask into the comma-separated list of filter fields
    private fun buildFilterFields(orientation: Int): String {
        val list = ArrayList<String>()
        // A flag counts only when every bit of its mask is set. Fields always come out in the
        // order price, brand.raw, category.raw, domain. With PRICE and DOMAIN set the result is
        // "price,domain", and with no flags set it is an empty string.
        if ((orientation and FilterFlag.PRICE.mask) == FilterFlag.PRICE.mask) {
            list.add("price")
        }
        if ((orientation and FilterFlag.BRAND.mask) == FilterFlag.BRAND.mask) {
            list.add("brand.raw")
        }
        if ((orientation and FilterFlag.CATEGORY.mask) == FilterFlag.CATEGORY.mask) {
            list.add("category.raw")
        }
        if ((orientation and FilterFlag.DOMAIN.mask) == FilterFlag.DOMAIN.mask) {
            list.add("domain")
        }
        val select = list.joinToString(",")
        return select
    }

    private fun loadBrandInfo(
        api: PDBService,
        brandCode: String
    ): Single<Triple<String?, String?, Boolean>> {
        // A blank code makes no request and yields Triple(null, null, false).
        if (brandCode.isNotBlank()) {
            return api.getBrandByCode(brandCode).flatMap(BrandCodeResolver(brandCode))
        } else {
            return Single.just(Triple(null, null, false))
        }
    }

    private fun loadAttributeMap(
        api: PDBService,
        productId: String?
    ): Single<HashMap<String, List<String>>> {
        // A null id yields an empty map without a request. A failed lookup is routed to
        // ThumbnailErrorLogger instead of failing directly.
        if (productId != null) {
            return api.getAttributeMap(productId)
                .flatMap(ProductImageIdentity)
                .onErrorResumeNext(ThumbnailErrorLogger)
        } else {
            return Single.just(HashMap())
        }
    }

    private fun getProductAndBrandImagesForProductList(
        productList: List<ProductAPI>
    ): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        // detail!! throws if any product has no detail. Because this runs inside the caller's
        // flatMap, that becomes the caller's Single error. Details with a null brand id are simply
        // skipped.
        val brandIdsList = productList.mapNotNull { it.detail!!.brandId }
        val brandImageList = getBrandsList(brandIdsList)

        // Brand images are loaded first, and product images are requested only after that
        // succeeds, so the two calls run one after the other.
        return brandImageList.flatMap { brandImageUrlCollection: List<BrandImage> ->
            val productIdList = productList.map { it.detail!!.productId }
            getProductImages(productIdList)
                .map(ProductMapperByImages(brandImageUrlCollection))
        }
    }

}
