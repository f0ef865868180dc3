/*
 * Loads product data from a remote API and maps it to app models: details, colors, variants,
 * stock, images, attributes, documents, files and bundle groupings. Each public method switches to
 * the injected dispatcher and builds an ApiService. Most use the stored user's customer number and
 * password; product details use the default service. Each method then calls one or more endpoints
 * and converts the responses. Exceptions are sent to Crashlytics and returned as Result.failure,
 * while CancellationException is rethrown so coroutine cancellation still propagates. Store-scoped
 * searches use the value from UserInformationSourceCoroutine.getCount(), falling back to 1 when
 * that lookup fails.
 */
package com.torleria.data.source.product

import android.content.Context
import app.model.BundleParent
import app.model.Product
import app.model.ProductAttribute
import app.model.ProductColor
import app.model.ProductDetail
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.StoreUser
import app.model.Variant
import app.remote.api.ConversationService
import util.DateRange
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductBundleAPI
import com.torleria.data.model.web.ProductDetailAPI
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.SuperBundleConditionAPI
import com.torleria.data.model.web.StockProductOtherStoreMapper
import com.torleria.data.model.web.createProductBundle
import com.torleria.data.model.web.toBundleItem
import com.torleria.data.model.web.toProduct
import com.torleria.data.model.web.toProductColor
import com.torleria.data.model.web.toProductDocuments
import com.torleria.data.model.web.toSuperBundleCondition
import com.torleria.data.model.web.toVariant
import com.torleria.data.source.store.StoreSourceCoroutineAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserInformationSourceCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The context opens the user database and builds the store and user-information sources on every
 * call, so no user or service state is kept between calls. Dispatchers.IO is the default
 * dispatcher for all network and database work.
 */
internal class ProductSourceCoroutineAPI(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ConversationService {
    
    /**
     * Both bounds are parsed as calendar days with no time, so each becomes midnight in the
     * device's default time zone. Later on the end day, the current time is therefore past endAt;
     * whether the range bounds are inclusive is decided by DateRange. A malformed date throws
     * ParseException, which reaches the catch in getParentBundles and fails the whole call.
     */
    private fun isConditionActive(condition: SuperBundleConditionAPI): Boolean {
        // A new SimpleDateFormat is made on each call because instances of that class are not safe
        // to share between threads.
        val simpleDateFormat =SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
        val conditionBeginAt = simpleDateFormat.parse(condition.beginAt)
        val conditionEndAt = simpleDateFormat.parse(condition.endAt)
        val currentDate = Date()

        return currentDate in DateRange(conditionBeginAt, conditionEndAt)

    }

    /**
     * Runs the brand lookup for a brand code and wraps its outcome. As destructured in
     * getProductDetails, the triple holds an image URL, a name and whether a slider is shown.
     */
    private suspend fun getBrandDetails(apiService: ApiService, vendorProductCode: String): Result<Triple<String?, String?, Boolean>> = withContext(coroutineDispatcher) {
        return@withContext try {
            Result.success(getBrandDetailsCoroutine(vendorProductCode, apiService))
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that a cancelled coroutine is not turned into a
            // failed Result.
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * Returns a map keyed by product uid whose values are image URL lists; callers read element 0
     * as the thumbnail. A null productId is passed through unchanged.
     */
    private suspend fun getImageThumbnail(apiService: ApiService, productId: String?): Result<HashMap<String, List<String>>> =  withContext(coroutineDispatcher){
        return@withContext try {
            Result.success(getImageThumbnailCoroutine(productId, apiService))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    // Searches the given product ids, asking for as many results as there are requested products
    private suspend fun getProductDetails(
        productIds: String?,
        apiService: ApiService,
        superBundleProductIds: List<Int>,
    ): List<ProductDetailAPI> =
        productIds?.let { apiService.searchProducts(it, superBundleProductIds.size) }
            ?.data
            ?.hitsData
            ?.productAPIList
            ?.mapNotNull { hit -> hit.source }
            ?: emptyList()

    /**
     * Only the first super bundle in the response supplies products; any other super bundles are
     * ignored here.
     */
    private suspend fun getProductListForSuperBundleMatchingConditions(
        superBundleProducts: ApiResponse<ProductBundleAPI>,
        storeId: Int,
        apiService: ApiService,
    ): List<Product> {
        val superBundleProductIds = superBundleProducts.data.superBundles
            ?.firstOrNull()
            ?.productList
            ?.map { it.productId }

        // Image lookups use the bare product ids, while the search below needs ids qualified by
        // store.
        val productIdsForImages = superBundleProductIds?.let(::joinProductIds)

        // Each id gets the store suffix and the results are comma-joined, e.g. ids 12 and 34 in
        // store 5 give "12_5,34_5".
        val productIds = superBundleProductIds
            ?.joinToString(separator = ",", transform = { productUid -> "${productUid}_$storeId" })

        // A failed thumbnail call yields an empty map, so the products are still returned, just
        // without thumbnails.
        val imageThumbnail = getImageThumbnail(apiService, productIdsForImages).getOrDefault(hashMapOf())

        if (superBundleProductIds.isNullOrEmpty()) return emptyList()
        // The search limit equals the number of ids, so one hit per requested product can come
        // back. Each product takes the first image listed for its uid.
        return getProductDetails(productIds, apiService, superBundleProductIds)
            .map { source -> toProduct(source, null, imageThumbnail[source.productUid]?.get(0)) }

    }

    /**
     * Returns the first color whose codeColor equals productColorName, or success(null) when none
     * matches. A null name matches only a color whose codeColor is also null.
     */
    override suspend fun getProductColor(productId: String, productColorName: String?): Result<ProductColor?> = withContext(coroutineDispatcher) {
        return@withContext try {
            Result.success(getProductColors(productId).fold(
                onSuccess = { colors -> colors.firstOrNull { color -> color.codeColor == productColorName } },
                // When the colors can't be loaded, an empty color is returned instead of an error
                onFailure = { ProductColor(null, null, "", null, null, null, null) }
            ))
        }catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    override suspend fun getParentBundles(productId: String): Result<BundleParent> = withContext(coroutineDispatcher) {
        return@withContext try {
            val userDatabase=UserDatabase.getInstance(context)
            val currentUser=userDatabase.cachedUser
            // Credentials come from the cached user, and the same service instance is reused for
            // every request below.
            val apiService = ApiService.ApiServiceFactory.create(currentUser.customerNumber,currentUser.password)
            val storeId = UserInformationSourceCoroutine(context = context).getCount().getOrDefault(1)
            val products = apiService.getProductBundles(productId,storeId)

            // Inactive conditions are dropped. The sort applies within each super bundle only, and
            // the per-bundle lists are then concatenated in response order.
            val allSuperBundlesCondition = products.data.superBundles
                ?.flatMap { superBundle ->
                    superBundle.conditionList.filter { isConditionActive(it) }
                        .sortedWith(ParentBundleComparator())
                } ?: emptyList()

            // Keeps one condition per trigger value, the first in the concatenated order. For
            // example, A(trigger 10), B(20), C(10) gives [A, B]. The find always succeeds because
            // each value was taken from the same list.
            val superBundleConditionsMatched = allSuperBundlesCondition
                .map{ it.triggerValue }
                .distinct()
                .mapNotNull { triggerValue ->
                    allSuperBundlesCondition.find { superBundleCondition ->
                        superBundleCondition.triggerValue == triggerValue
                    }
                }


            // Product details are fetched only when at least one active condition remains.
            // Otherwise the super bundle product list is empty.
            val superBundleProductsConditionsMatched = if (superBundleConditionsMatched.isNotEmpty()) {
                getProductListForSuperBundleMatchingConditions(
                    products,
                    storeId,
                    apiService = apiService,
                )
            } else {
                emptyList()
            }

            // A productUid that is not numeric throws NumberFormatException, which fails the whole
            // call through the catch below.
            val bundleIds = products.data.bundles
                ?.map { it.bundleParent.productUid.toInt() }
            val bundleImageProductCodes =bundleIds?.let(::joinProductIds)

            // Thumbnail failures fall back to an empty map, so bundles are built with a null image
            // instead of failing.
            val bundlesImages = getImageThumbnail(apiService,bundleImageProductCodes).getOrDefault(hashMapOf())
            // bundles stays null when the response has no bundles.
            val bundles = products.data.bundles
                ?.map { bundle ->
                    toBundleItem(bundle.bundleParent, bundlesImages[bundle.bundleParent.productUid]?.get(0))
                }

            // The matched conditions are passed on in reverse order, so [A, B] above becomes [B,
            // A].
            val superBundles = superBundleConditionsMatched.reversed().map(::toSuperBundleCondition)
            Result.success(createProductBundle(bundles, superBundleProductsConditionsMatched,superBundles))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    override suspend fun getImages(productId: String): Result<List<String>> =
        withContext(coroutineDispatcher) {
            return@withContext try {
                Result.success(getImagesCoroutine(productId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Result.failure(e)
            }
        }

    override suspend fun getAttributes(productId: String): Result<List<ProductAttribute>> = withContext(coroutineDispatcher) {
        return@withContext try {
            Result.success(getAttributesCoroutine(productId))
        }catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * Two lookups in sequence: the user's store from StoreSourceCoroutineAPI, then the product's
     * collection and delivery stock in that store.
     */
    override suspend fun getStock(productId: String): Result<Pair<StoreUser, ProductStock>> = withContext(coroutineDispatcher) {
        return@withContext try {
            val userDatabase=UserDatabase.getInstance(context)
            val currentUser=userDatabase.currentUserModel
            val apiService = ApiService.ApiServiceFactory.create(currentUser.customerNumber,currentUser.password)
            val userInformation = StoreSourceCoroutineAPI(context).fetchStatus()

            // mapCatching runs the stock request only if the store lookup succeeded. getOrThrow
            // then rethrows either failure into the catch below, where it is recorded. A
            // CancellationException captured by mapCatching is rethrown the same way and still
            // propagates.
            Result.success(
                userInformation.mapCatching { storeUser ->
                    val stockResponse = apiService.getStock(productId, storeUser.id.toString())
                    Pair(
                        storeUser,
                        ProductStock(productId, stockResponse.data.stockCollectionValue, stockResponse.data.stockDeliveryValue)
                    )
                }.getOrThrow()
            )


        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * Searches "<productId>_<store>" with a limit of 1 and uses the first hit. No hits, or a hit
     * without a source, throws and is returned as a failure.
     */
    override suspend fun getProductDetails(productId: String): Result<ProductDetail> = withContext(coroutineDispatcher) {
        return@withContext try {
            val storeId = UserInformationSourceCoroutine(context).getCount().getOrDefault(1)
            val apiService = ApiService.ApiServiceFactory.createDefault()
            val productDetailResponse = apiService.searchProducts("${productId}_${storeId}", 1)
            val productDetailData = productDetailResponse.data.hitsData.productAPIList[0].source!!

            val brandCode = productDetailResponse.data.hitsData.productAPIList[0].source?.brandCode ?: ""

            // Obtenez la liste des productId des bundleComponentList
            val bundleProductIdList: List<Int> = productDetailData.bundleComponent
                ?.map { bundleComponent -> bundleComponent.productId }
                ?: emptyList()

            // Unlike the image lookups in getParentBundles, a failed brand lookup here fails the
            // whole call through getOrThrow.
            val (imageUrl, name, isSliderVisible)=getBrandDetails(apiService,brandCode).getOrThrow()
            // Obtenez les images de bundle en passant la liste des productId
            val productBundleIds=joinProductIds(bundleProductIdList)

            // The bundle images must also load. An empty map is passed to the mapper as null, so a
            // product without bundle components gets no image map.
            val productBundleImages = getImageThumbnail(
                apiService,
                productBundleIds
            ).getOrThrow()

            Result.success(
                ProductMapper.mapToProductDetail(
                    productDetailData,
                    if (productBundleImages.isNotEmpty()) productBundleImages else null,
                    imageUrl,
                    name,
                    isSliderVisible
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * Looks up the product in the user's store. Only when its isVariant flag is true are the
     * variants sharing its variantCode in that store fetched; otherwise the result is an empty
     * list.
     */
    override suspend fun getVariant(productId: String): Result<List<Variant>> = withContext(coroutineDispatcher) {
        return@withContext try {
            val dbSuccess = UserDatabase(context)
            val currentUser = dbSuccess.currentUserModel
            val apiService = ApiService.ApiServiceFactory.create(currentUser.customerNumber,currentUser.password)
            val storeId = UserInformationSourceCoroutine(context).getCount().getOrDefault(1)
            val productId2= appendStoreId(productId,storeId)
            val productIsVariantResponse = apiService.searchProducts(productId2, 1).data.hitsData.productAPIList[0]
            val productIsVariantData = productIsVariantResponse.source!!

            if (ProductMapper.isTrueValue(productIsVariantData.isVariant)){
                Result.success(
                    apiService.getVariants(
                        productIsVariantData.variantCode,
                        storeId
                    ).data.map(::toVariant)
                )
            } else {
                Result.success(listOf())
            }
        }catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }

    }

    /**
     * Returns the raw bytes of the product file; isMobile is passed through to choose the file.
     */
    override suspend fun getProductFile(productId: String,isMobile: Boolean): Result<ByteArray?> = withContext(coroutineDispatcher) {
        return@withContext try {
            Result.success(getProductFileCoroutine(isMobile, productId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * A response with status 200 yields the mapped stock list. Any other status yields
     * success(null), so callers can tell "no data" apart from a thrown failure.
     */
    override suspend fun getStockFromOtherStore(productId: String): Result<List<ProductStockOtherStore>?> = withContext(coroutineDispatcher) {
        return@withContext try {
            val userDatabase=UserDatabase.getInstance(context)
            val currentUser=userDatabase.cachedUser
            val apiService = ApiService.ApiServiceFactory.create(
                currentUser.customerNumber,
                currentUser.password
            )

            val getStockOtherStores = apiService.getStockOtherStores(productId)
            if (getStockOtherStores.status == 200) {
                val stockOtherStores = getStockOtherStores.data
                Result.success(stockOtherStores.map(StockProductOtherStoreMapper::toStockModel))
            } else {
                Result.success(null)
            }
        }catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * The response values are groups of documents. Null groups are dropped and the rest are
     * flattened into one list of ProductAttribute, in the order the values are iterated.
     */
    override suspend fun getProductDocuments(productId: String): Result<List<ProductAttribute>> = withContext(coroutineDispatcher) {
        return@withContext try {
            val dbSuccess = UserDatabase(context)
            val currentUser = dbSuccess.currentUserModel
            val apiService = ApiService.ApiServiceFactory.create(currentUser.customerNumber,currentUser.password)
            val productDocumentsData = apiService.getProductDocuments(productId).values
            Result.success(productDocumentsData.filterNotNull().flatMap { it.map { productDoc -> toProductDocuments(productDoc) } })
        }catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    /**
     * Makes two sequential requests: the user information for the stored role id, to get its store
     * uid, and then the product's colors in that store.
     */
    override suspend fun getProductColors(productId: String): Result<List<ProductColor>> = withContext(coroutineDispatcher) {
        return@withContext try {
            val userDatabase=UserDatabase(context)
            val currentUser=userDatabase.currentUserModel
            val roleId=UserDatabase(context).roleId
            val apiService = ApiService.ApiServiceFactory.create(currentUser.customerNumber,currentUser.password)
            val userInformation = apiService.getUserInformation(roleId)
            val productColors = apiService.getProductColors(
                productId,
                userInformation.data.storeUid
            ).products.productColorList

            Result.success(if (productColors.isNotEmpty()) productColors.map(::toProductColor) else emptyList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }
}
