/*
 * Implements the list operations over a remote service. Every operation first reads the stored
 * user, then opens a service authenticated with that user's login and password, and only then
 * makes its requests. Each result is mapped into the Single the caller receives. Loading a list's
 * content is the longest chain: list entries, then catalog details keyed by the store id, then
 * variants. Of these operations, only creating a list passes a cache to the service factory.
 */
package com.torleria.data.source.lists

import android.content.Context
import android.util.Log
import app.api.WorkSiteApi
import app.model.ActivationSource
import app.model.CustomerList
import app.model.ListProduct
import network.ApiServiceProvider
import com.torleria.data.PDBService
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.toCustomer
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

/**
 * Keeps no state beyond the context, which opens the user database and the store id and product
 * sources, so a new service is built on every call.
 */
class CustomerListSourceAPI(private val appContext: Context) : WorkSiteApi {

    /**
     * Combines three responses: the list's entries, their catalog hits and the variants looked up
     * by each hit's product uid. The mapper then builds the final products from all three.
     */
    override fun getListContent(listId: Int): Single<List<ListProduct>> =
        UserDatabase.get(appContext).getUser()
            .flatMap { user ->
                PDBService.Factory.createWithCredentials(user.login, user.password)
                    .flatMap { service ->
                        service.getCustomerList(listId = listId).flatMap { productInListResponse ->
                            val productInList = productInListResponse.data.productList
                            // A null or empty list returns at once, so neither the store id lookup
                            // nor the detail request is made.
                            if (productInList.isNullOrEmpty()) {
                                Single.just(emptyList())
                            } else {
                                // The value from getStoreId is used as the store id. For
                                // example, products 42 and 43 with store 7 give "42_7,43_7", with
                                // 2 passed as the count.
                                UserDataSourceImpl(appContext).getStoreId()
                                    .flatMap { storeId ->
                                        // Catalog ids are "<productId>_<storeId>", comma separated
                                        service.getProductDetail(
                                            productIdWithStoreId = productInList.map { "${it.id}_${storeId}" }
                                                .joinToString(","), size = productInList.size
                                        )
                                            .flatMap { searchProductAPI ->
                                                val resultProductList = searchProductAPI.data.hitsData.productAPIList
                                                // If the catalog finds none of the products, the
                                                // variant lookup is skipped and an empty list is
                                                // emitted.
                                                if (resultProductList.isNotEmpty()) {
                                                    // Every hit must carry a source. A missing one makes
                                                    // the !! throw, and the whole Single then fails
                                                    // instead of emitting.
                                                    ProductSourceAPI(appContext).getVariants(
                                                        resultProductList.map { hit -> hit.source!!.productUid }).map { productImageList ->
                                                        ProductMapper.toListProducts(
                                                            resultProductList, productImageList, productInList
                                                        )
                                                    }
                                                } else {
                                                    Single.just(emptyList())
                                                }
                                            }
                                    }
                            }
                        }
                    }
            }

    /**
     * The value from getCustomerId is used as the customer id. The new list is created under
     * that customer's company uid, and the single emits the new list's id.
     */
    override fun createList(listName: String): Single<Int> =
        UserDatabase.get(appContext).getCustomerId()
            .flatMap { customerId ->
                UserDatabase.get(appContext).getUser()
                    .flatMap { user ->
                        PDBService.Factory.createWithCredentials(
                            cardNumber = user.login, password = user.password, cache = ApiServiceProvider.getCache(
                                appContext
                            )
                        )
                            .flatMap { service ->
                                service.getCustomer(customerId = customerId).flatMap { userInfoApi ->
                                    service.updateCustomerList(listName = listName, companyId = userInfoApi.data.companyUid)
                                }
                            }
                    }
            }.map { it.data.getListIdValue() }

    /**
     * Removes the product from the list by calling the delete endpoint with the colour code. It
     * emits true on success, and any error is logged under the tag and still passed to the
     * subscriber.
     */
    override fun updateWorkSite(listId: Int, productId: String, codeColor: String?): Single<Boolean> =
        UserDatabase.get(appContext).getUser()
            .flatMap { user ->
                PDBService.Factory.createWithCredentials(user.login, user.password)
            }
            .flatMap { service ->
                service.deleteCustomerListProduct(listId, productId = productId, updateColorProduct = codeColor)
            }.map { true }.doOnError { Log.e("removeProductFromList", it.localizedMessage.toString()) }


    /**
     * Deletes the whole list. It emits true when the request succeeds, and failures reach the
     * caller as errors, so it never emits false.
     */
    override fun deleteWorkSite(listId: Int): Single<Boolean> =
        UserDatabase.get(appContext).getUser().flatMap { user ->
            PDBService.Factory.createWithCredentials(user.login, user.password)
        }.flatMap { api ->
            api.deleteCustomerList(listId = listId)
        }.map { true }

    /**
     * Converts every returned list, then keeps only those whose type is USER. Lists of any other
     * activation source never reach the caller.
     */
    override fun getLists(): Single<List<CustomerList>> =
        UserDatabase.get(appContext).getUser().flatMap { user ->
            PDBService.Factory.createWithCredentials(user.login, user.password)
        }.flatMap { api ->
            api.getCustomerLists()
                .map { customerListAPI -> customerListAPI.data.map { it.toCustomer() }.filter { value -> value.type == ActivationSource.USER } }
        }

    /**
     * Sets the product's quantity and colour code in the list, emitting true on success and
     * passing any error on unchanged.
     */
    override fun updateWorkSiteStatus(
        listId: Int,
        productId: String,
        newQuantity: Int,
        codeColor: String?
    ): Single<Boolean> = UserDatabase.get(appContext).getUser().flatMap { user ->
        PDBService.Factory.createWithCredentials(user.login, user.password)
    }.flatMap { service ->
        service.updateCustomerListProduct(listId, productId, newQuantity, codeColor)
    }.map { true }


}
