package com.torleria.data.source.product

import android.util.Log
import app.model.Product
import app.model.ProductListState
import app.model.ProductSortOrder
import app.model.ProductStock
import app.model.StoreUser
import session.UserSession.UserCredentials
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.NamedProductBlade
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.toCatalogProductList
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

class ProductSourceAPI {

    object ServiceResultFetcher {
        internal operator fun invoke(it: PDBService): Single<ApiResponse<NamedProductBlade>> {
            return it.getHomeStatic()
        }
    }

    object ServiceProductLoader {
        internal operator fun invoke(it: UserCredentials): Single<PDBService> {
            return PDBService.Factory.createWithCredentials(it.username, it.password)
        }
    }

    inner class ProductFileFetcher(
        private val withPrice: Boolean,
        private val productId: String
    ) {
        operator fun invoke(service: PDBService): Single<ByteArray> {
            // Errors are logged here and still reach the subscriber.
            return service.getProductPdf(withPrice, productId).map { it.bytes() }
                .doOnError { e -> Log.i("shareFile", e.localizedMessage) }
        }
    }

    inner class CustomerIdProductLoader(
        private val userSharedPref: UserDatabase,
        private val categoryId: String,
        private val currentProductId: String
    ) {
        operator fun invoke(service: PDBService): Single<List<Product>> {
            // Reads the customer id synchronously when invoke is called, so the calling thread
            // waits on storage before the returned Single is even subscribed.
            val customerId = userSharedPref.getCustomerId().blockingGet()
            return service.getCustomer(customerId).flatMap { customer ->
                service.getProductsRange(customer.data.storeUid, categoryId, currentProductId)
                    .flatMap { resultProductList ->
                        fetchProductListImages(resultProductList.data).map { (brands, images) ->
                            ProductMapper.toProductList(resultProductList.data, brands, images)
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
        /**
         * Opens an unauthenticated service on every call; storeId comes per call, while everything
         * else is fixed at construction.
         */
        operator fun invoke(storeId: Int): Single<ProductListState> {
            return PDBService.Factory.create().flatMap { service ->
                val list = filterList?.map {
                    // Price filters are sent as key<=>"value" and every other key as key="value";
                    // for example ("color", "red") becomes color="red". A null filterList sends
                    // null to the request.
                    when (it.first) {
                        "price" -> "${it.first}<=>\"${it.second}\""
                        else -> "${it.first}=\"${it.second}\""
                    }
                }
                // The online-only flag goes out as a separate strategy filter and is also copied
                // onto the response before mapping.
                service.getProductsList(
                    storeId, domainId,
                    list,
                    sortToApply, null, null,
                    null, deliveryAvailability, inStoreStockAvailability,
                    if (onlyOnline) "product_store_strategies=\"online\"" else null, from
                ).flatMap { listResp ->
                    listResp.data.onlyOnline = onlyOnline
                    // An empty page skips the image lookup and yields an empty state with a zero
                    // count, falling back to ProductSortOrder.DEFAULT when no sort was given.
                    if (listResp.data.products.isNotEmpty())
                        fetchCatalogImages(listResp.data.products).map { (brands, images) ->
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
                }.doOnError { Log.i("tmp", it.localizedMessage) }
            }

        }
    }

    inner class StoreUserFetcher(
        private val credentials: UserCredentials,
        private val productId: String
    ) {
        operator fun invoke(storeUserModel: StoreUser): Single<Pair<StoreUser, ProductStock>> {
            // Stock lookups need an authenticated service, which is created anew on every invoke.
            return PDBService.Factory.createWithCredentials(credentials.username, credentials.password)
            .flatMap { service ->
                service.getProductStock(productId, storeUserModel.storeIdValue.toString())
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
