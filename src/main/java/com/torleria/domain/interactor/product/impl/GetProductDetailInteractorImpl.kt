/*
 * Implements ProductDetailUseCase by forwarding each request to the injected ConversationService,
 * calling the service method of the same name with the same arguments and returning its Result
 * unchanged, so any mapping or failure handling lives outside this class.
 */
package com.torleria.domain.interactor.product.impl

import app.model.BundleParent
import app.model.ProductAttribute
import app.model.ProductDetail
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.StoreUser
import app.model.Variant
import app.remote.api.ConversationService
import usecase.ProductDetailUseCase

/**
 * The service is the only state, and no method here depends on another having run first.
 */
class GetProductDetailInteractorImpl(private val productDetailCoroutine: ConversationService) : ProductDetailUseCase {
    override suspend fun getParentBundles(productId: String): Result<BundleParent> {
        return productDetailCoroutine.getParentBundles(productId)
    }

    override suspend fun getImages(productId: String): Result<List<String>> {
        return productDetailCoroutine.getImages(productId)
    }

    override suspend fun getAttributes(productId: String): Result<List<ProductAttribute>> {
        return productDetailCoroutine.getAttributes(productId)
    }

    /**
     * A successful result pairs a StoreUser with its ProductStock, both taken straight from the
     * service.
     */
    override suspend fun getStock(productId: String): Result<Pair<StoreUser, ProductStock>> {
        return productDetailCoroutine.getStock(productId)
    }

    override suspend fun getProductDetails(productId: String): Result<ProductDetail> {
        return productDetailCoroutine.getProductDetails(productId)
    }

    override suspend fun getVariant(productId: String): Result<List<Variant>> {
        return productDetailCoroutine.getVariant(productId)
    }

    /**
     * The protection flag passes through untouched, and a successful result may still hold a null
     * ByteArray, which callers must check.
     */
    override suspend fun getProductFile(productId: String, protection: Boolean): Result<ByteArray?> {
        return productDetailCoroutine.getProductFile(productId, protection)
    }

    override suspend fun getStockFromOtherStore(productId: String): Result<List<ProductStockOtherStore>> {
        return productDetailCoroutine.getStockFromOtherStore(productId)
    }

    override suspend fun getProductDocuments(productId: String): Result<List<ProductAttribute>> {
        return productDetailCoroutine.getProductDocuments(productId)
    }
}
