package com.torleria.data.source.cart

import com.torleria.data.PDBService
import com.torleria.data.model.web.CartProductUpdate
import com.torleria.data.model.web.CartProductUpdateItemAPI
import com.torleria.data.model.web.UpdateProductItem
import com.torleria.data.model.web.UpdateProducts
import com.torleria.data.model.web.buildCart
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.data.source.store.StoreSourceAPI
import domain.Cart
import io.reactivex.Single
import kotlin.collections.listOf
import session.UserSession

/**
 * Every public method follows the same chain: read the session credentials, create the service
 * with them, apply the cart change, load the store named by the cart's storeId, then attach
 * product images before building the domain Cart. Any failure along the way ends the returned
 * Single with an error.
 */
class CartSourceAPI : ContextAccess() {
    
    fun updateProductQuantityForDelivery(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        zipCode: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        val cartUpdate = CartProductUpdate(
                            listOf(
                                CartProductUpdateItemAPI(productId, quantity, codeColor, null)
                            )
                        )
                        // The response of updateCart is dropped. The cart emitted is the one
                        // fetched for zipCode, which may be null, so the result reflects that zip
                        // code rather than the update response.
                        service
                            .updateCart(cartUpdate)
                            // The updated cart is reloaded for the given zip code
                            .flatMap { _ ->
                                service.getCartForZipCode(zipCode)
                            }
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getStoreDetail(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                // A null products list fails the !! above and errors the Single.
                                // Image ids are every product id followed by every bundle
                                // component id, with no deduplication. For example, products 10
                                // and 20, where 20 has components 31 and 32, give "10", "20",
                                // "31", "32".
                                if (products.isNotEmpty()) {
                                    // Images are requested for the products and for their bundle components
                                    ProductSourceApi(context)
                                        .getProductImages(products.map { productCartApi -> productCartApi.productIdCopy.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponentsList.map { bundleComponent -> bundleComponent.productIdValue.toString() } }.flatten()
                                        ).map { productImageList ->
                                            cart.data.buildCart(storeDetail.name, productImageList)
                                        }
                                } else {
                                    // An empty cart skips the image request entirely and is built
                                    // with the store name only.
                                    Single.just(cart.data.buildCart(storeDetail.name))
                                }
                            }
                    }
            }
    }
    
    /**
     * quantity is the amount to remove and is sent negated. For example, 2 becomes -2. This goes
     * through updateAsideProduct instead of updateCart.
     */
    fun decreaseQuantity(
        productId: Int,
        quantity: Int,
        codeColor: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        service.updateAsideProduct(UpdateProducts(listOf(UpdateProductItem(productId, -quantity, codeColor, true))))
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getStoreDetail(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                // Same image-id order as in updateProductQuantityForDelivery:
                                // product ids first, then bundle component ids.
                                if (products.isNotEmpty()) {
                                    ProductSourceApi(context).getProductImages(
                                        products.map { productCartApi -> productCartApi.productIdCopy.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponentsList.map { bundleComponent -> bundleComponent.productIdValue.toString() } }.flatten()
                                    ).map { productImageList ->
                                        cart.data.buildCart(storeDetail.name, productImageList)
                                    }
                                } else {
                                    // No products means no image lookup.
                                    Single.just(
                                        cart.data.buildCart(storeDetail.name)
                                    )
                                }
                            }
                    }
            }
    }
    
    /**
     * productId is nullable in the signature but must be non-null. Both branches apply !!, and the
     * resulting exception inside flatMap ends the Single with an error.
     */
    fun addItem(
        productId: Int?,
        quantity: Int,
        codeColor: String?,
        ean: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        val cartUpdate = when {
                            // A blank ean is treated like a null one, and the item is sent without
                            // an ean.
                            ean.isNullOrBlank() -> {
                                CartProductUpdate(
                                    listOf(
                                        CartProductUpdateItemAPI(productId!!, quantity, codeColor, null)
                                    )
                                )
                            }
                            else -> {
                                // A non-blank ean is sent unchanged alongside the product id.
                                CartProductUpdate(
                                    listOf(
                                        CartProductUpdateItemAPI(productId!!, quantity, codeColor, ean)
                                    )
                                )
                            }
                        }
                        // Unlike updateProductQuantityForDelivery, the cart returned by updateCart
                        // is used directly, with no reload for a zip code.
                        service
                            .updateCart(cartUpdate)
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getStoreDetail(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                if (products.isNotEmpty()) {
                                    ProductSourceApi(context)
                                        .getProductImages(products.map { productCartApi -> productCartApi.productIdCopy.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponentsList.map { bundleComponent -> bundleComponent.productIdValue.toString() } }.flatten()
                                        ).map { imageList ->
                                            cart.data.buildCart(storeDetail.name, imageList)
                                        }
                                } else {
                                    Single.just(
                                        cart.data.buildCart(storeDetail.name)
                                    )
                                }
                            }
                    }
            }
    }    
    /**
     * quantity is negated, so pass the positive amount to remove. ean is forwarded as given,
     * including null or blank, with no check like the one in addItem.
     */
    fun removeEanItem(
        productId: Int,
        quantity: Int,
        codeColor: String?,
        ean: String?
    ): Single<Cart> {
        return UserSession.getCredentials(context)
            .flatMap { credentials ->
                PDBService
                    .Factory
                    .createWithCredentials(credentials.username, credentials.password)
                    .flatMap { service ->
                        service.updateCart(
                            CartProductUpdate(
                                listOf(
                                    CartProductUpdateItemAPI(productId, -quantity, codeColor, ean)
                                )
                            )
                        )
                    }
                    .flatMap { cart ->
                        StoreSourceAPI(context)
                            .getStoreDetail(cart.data.storeId.toInt())
                            .flatMap { storeDetail ->
                                val products = cart.data.products!!
                                if (products.isNotEmpty()) {
                                    ProductSourceApi(context)
                                        .getProductImages(products.map { productCartApi -> productCartApi.productIdCopy.toString() } +
                                                products.map { productCartApi -> productCartApi.bundleComponentsList.map { bundleComponent -> bundleComponent.productIdValue.toString() } }.flatten()
                                        ).map { productImageList ->
                                            cart.data.buildCart(storeDetail.name, productImageList)
                                        }
                                } else {
                                    Single.just(cart.data.buildCart(storeDetail.name))
                                }
                            }
                    }
            }
    }
    
    /**
     * Reads the current cart without changing it. Store detail and images are resolved the same
     * way as after an update.
     */
    fun getCart(): Single<Cart> {
        return UserSession
            .getCredentials(context)
            .flatMap {
                PDBService
                    .Factory
                    .createWithCredentials(it.username, it.password)
            }
            .flatMap { service ->
                service.getCart().flatMap { cart ->
                    StoreSourceAPI(context)
                        .getStoreDetail(cart.data.storeId.toInt())
                        .flatMap { storeDetail ->
                            val products = cart.data.products!!
                            // The image request covers products and their bundle components. An
                            // empty product list builds the cart without images.
                            if (products.isNotEmpty()) {
                                ProductSourceApi(context)
                                    .getProductImages(products.map { productCartApi -> productCartApi.productIdCopy.toString() } +
                                            products.map { productCartApi -> productCartApi.bundleComponentsList.map { bundleComponent -> bundleComponent.productIdValue.toString() } }.flatten()
                                    )
                                    .map { productImageList ->
                                        cart.data.buildCart(storeDetail.name, productImageList)
                                    }
                            } else {
                                Single.just(
                                    cart.data.buildCart(storeDetail.name)
                                )
                            }
                        }
                }
            }
    }
}
