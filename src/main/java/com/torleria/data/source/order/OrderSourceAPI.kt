/*
 * Serves order data to the work-site filter screens by chaining remote lookups as RxJava Singles.
 * Order calls first read the stored user and build a PDBService client with that login and
 * password, while store lookups use a client without credentials. A single order is enriched with
 * store flags, the store address and product images. An order list is merged with the store's
 * pending orders.
 */
package com.torleria.data.source.order

import android.content.Context
import android.util.Log
import androidx.paging.PagingSource
import app.api.WorkSiteFilterApi
import app.model.SealedBase
import app.model.OrderDetail
import app.url.UrlNormalizer
import com.torleria.data.PDBService
import com.torleria.data.model.web.enrichOrders
import com.torleria.data.model.web.toOrderDetail
import com.torleria.data.model.web.toOrderItem
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

class OrderSourceAPI(private val context: Context) : WorkSiteFilterApi {

    override fun getStoreInfo(id: Int): Single<Triple<Boolean, Boolean, String>> =
        PDBService.Factory.create().flatMap {
            it.getStore(id).map { response ->
                response.data.storeDetail.run { Triple(isPool.toFlag(), isUrbantz.toFlag(), "$address $zipCode $city") }
            }
        }


    /**
     * A new OrderPagingSource is built on each call, since a Paging source cannot be reused once
     * it is invalidated.
     */
    override fun getFilterPages(activated: Boolean): PagingSource<Int, SealedBase> = OrderPagingSource(context, activated)


    override fun getOrder(id: String): Single<OrderDetail> =
        UserDatabase.get(context).getUser().flatMap { user ->
            PDBService.Factory.createWithCredentials(user.login, user.password).flatMap {
                it.getOrder(id).flatMap { order ->
                    // The store info is fetched once per value it supplies.
                    getStoreInfo(order.data.storeId).run {
                        order.data.toOrderDetail(blockingGet().first, blockingGet().second, blockingGet().third).run {
                            // The product ids are sent as strings, and the resulting Single emits
                            // the same OrderDetail after its products are updated in place.
                            ProductSourceAPI(context).getVariants(this.products.map { it.productId.toString() }).map { images ->
                                this.also {
                                    it.products.forEach { productList ->
                                        val imageUrl = images.find{ it.idProduct == productList.productId.toString()}
                                        // Only the first image URL is normalized and kept; a
                                        // product with no match or no URLs gets an empty string.
                                        productList.imageUrl = if (imageUrl != null && imageUrl.imageUrlList.isNotEmpty()) UrlNormalizer.normalize(imageUrl.imageUrlList[0]) else ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    override fun getOrderList(shouldDisplayCancelledOrder: Boolean): Single<List<SealedBase>> =
        UserDatabase.get(context).getUser().flatMap { user ->
            PDBService.Factory.createWithCredentials(user.login, user.password).flatMap {
                // Cancelled orders are included only when the flag is true, and each one is turned
                // into an item before enrichment.
                it.getOrderList(withCancelled = shouldDisplayCancelledOrder).map { response ->
                    response.data.map { toOrderItem(it) }
                }
            }.flatMap { orders ->
                StoreSourceAPI(context).getPendingOrders().map { storeList ->
                    enrichOrders(orders, storeList) as List<SealedBase>
                }
            }
        }.doOnError {
            // doOnError only logs at info level; the error still reaches the subscriber.
            Log.i("error Order", it.localizedMessage ?: it.toString())
        }

    // Store flags are sent as integers; any non-zero value means true.
    private fun Int.toFlag(): Boolean = this != 0
}
