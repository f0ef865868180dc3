/*
 * Implements CustomerApi by reading payments through a PDBService built with the username and
 * password of the user stored in UserDatabase. List calls map the response rows to SealedBase
 * items, and paging goes to TaldeViaPagingSource. Details are built in steps: fetch the payment,
 * then look up the store address and name, then fill in product images from ProductSourceAPI
 * variants.
 */
package com.torleria.data.source.order

import android.content.Context
import android.util.Log
import androidx.paging.PagingSource
import app.api.CustomerApi
import app.model.TaldeViaDetails
import app.model.SealedBase
import app.url.UrlNormalizer
import com.torleria.data.PDBService
import com.torleria.data.model.web.toTaldeViaItem
import com.torleria.data.model.web.toPaymentDetails
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

/**
 * Source provider for e-commerce entity
 */
class TaldeViaSourceAPI(private val context: Context) : CustomerApi {

    /**
     * Get distant payments, cancelled orders only filtered in when asked for
     */
    override fun getTaldeVia(displayCancelledOrder: Boolean): Single<List<SealedBase>> {
        // Only true is passed on as true; false is sent as null for withCancelled.
        val cancelledOrder = if (displayCancelledOrder) true else null
        return UserDatabase.getInstance(context).user.flatMap {
            PDBService.Factory.createWithCredentials(it.username, it.password).flatMap {
                it.getTaldeVia(withCancelled = cancelledOrder)
            }.flatMap {
                // A response with null rows gives an empty list, not an error.
                Single.just(it.data.rows?.map { toTaldeViaItem(it) }.orEmpty())
            }
                .onErrorResumeNext { Single.error(it) }
        }
    }

    /**
     * Get entity with paging source
     */
    override fun getCustomerPages(displayCancelledOrder: Boolean): PagingSource<Int, SealedBase> {
        // Each call builds a new paging source with the same context and filter flag.
        return TaldeViaPagingSource(context, displayCancelledOrder)
    }

    /**
     * Get detail of entity
     * @param id entity id
     */
    override fun getTaldeViaDetails(id: String): Single<TaldeViaDetails?> = UserDatabase.getInstance(context).user.flatMap {
        PDBService.Factory.createWithCredentials(it.username, it.password).flatMap {
            // The store lookup below uses blockingGet, so this mapper waits for it to finish. If
            // that lookup fails, the exception fails the whole details Single.
            it.getTaldeViaDetails(id).flatMap {
                // The store address is fetched synchronously before building the details
                val pair = it.data.storeId?.let { storeId -> loadAddressPair(storeId).blockingGet() }

                // A payment with no store id keeps its details, with no store address or name.
                val details = it.data.toPaymentDetails(pair?.first.orEmpty(), pair?.second)

                // With no product list, the details are emitted as they are and no variant lookup
                // runs.
                it.data.listProducts?.map { it.productId.toString() }
                    ?.let {
                        ProductSourceAPI(context).getVariants(it).map {
                            // The details object is changed in place and then emitted. A product
                            // with no matching variant, or a variant with no images, keeps its
                            // current image.
                            details.listProducts?.forEach { detail ->
                                val image = it.firstOrNull { item -> item.idProduct == detail?.productId.toString() }
                                if (image != null && image.imageUrlList.isNotEmpty())
                                    detail?.productImage = UrlNormalizer.normalize(image.imageUrlList[0])
                            }
                            details
                        }.doOnError { Log.i("TaldeViaSource", it.localizedMessage.toString()) }
                    } ?: Single.just(details)
            }.doOnError { Log.i("TaldeViaSource", it.localizedMessage.toString()) }
        }
    }

    /**
     * Get pair of store address and name
     */
    private fun loadAddressPair(storeId: Int): Single<Pair<String?, String?>> {
        return PDBService.Factory.create().flatMap { service ->
            service.getStore(storeId).flatMap { resp ->
                resp.data.storeDetail.let {
                    // The address is the parts joined by spaces, so "1 Main St", "75001" and
                    // "Paris" give "1 Main St 75001 Paris".
                    Single.just(Pair("${it.address} ${it.zipCode} ${it.city}", resp.data.storeDetail.label))
                }
            }
        }
    }

}
