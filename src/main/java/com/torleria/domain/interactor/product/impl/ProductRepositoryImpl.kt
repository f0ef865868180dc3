/*
 * Implements the product detail use case by forwarding each query to the product source, one call
 * per method. Several method names differ from the source calls they forward to; for example,
 * promotions come from getReviews and stock comes from getStore. getComparableProduct is the one
 * composite method: it runs four source requests together and combines their results through
 * ComparableProductMapper.
 */
package com.torleria.domain.interactor.product.impl

import app.model.Product
import app.model.ProductDetail
import app.model.ProductDetailLite
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.ProductStrategy
import app.model.ProductTarget
import app.model.StoreUser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.api.ProductApi
import detailusecase.GetProductDetailUseCase

class ProductRepositoryImpl(
    private val productSource: ProductApi
) : GetProductDetailUseCase {
    override fun getProductIds(productId: String) =
        productSource.getTags(productId)

    override fun getProductPromotions(productId: String) =
        productSource.getReviews(productId)

    override fun getProductVariants(productId: String) =
        productSource.getSubcategories(productId)

    override fun getProductStock(productId: String) =
        productSource.getStore(productId)

    override fun isProductAvailable(productId: String) =
        productSource.isAvailable(productId)

    override fun getProductImage(thumbnail: Boolean, productID: String): Single<ByteArray> =
        productSource.getImage(thumbnail, productID)

    override fun getProductSizes(productId: String) =
        productSource.getRecommendations(productId)

    override fun getAttributes(productId: String) =
        productSource.getAttributes(productId)

    override fun getComparableProduct(productId: String): Single<ProductTarget> {
        // Keep the order detail, ids, stock, attributes, because ComparableProductMapper reads the
        // results by position and casts them.
        val operations: List<Single<out Any>> = listOf(
            getProductDetail(productId),
            getProductIds(productId),
            getProductStock(productId),
            getAttributes(productId),
        )
        // zip emits only after all four succeed, and subscription and delivery both run on the io
        // scheduler. If any request fails, the combined Single fails.
        return Single.zip(operations) { ComparableProductMapper.invoke(it) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                // Any failure becomes a target that holds only the product id, so callers never
                // receive an error from this method.
                ProductTarget.ofProductId(productId)
            }
    }

    override fun getProductPriceMap(productId: String): Single<Pair<StoreUser, ProductStock>> =
        productSource.getOrderSummary(productId)

    override fun getProductsByIds(productIdList: List<String>): Single<List<ProductStrategy>> =
        productSource.getPrices(productIdList)

    override fun getProductRecommendations(productId: String): Single<List<ProductStockOtherStore>>? =
        productSource.getPromotions(productId)

    override fun getProductStocksByIds(productIDs: List<String>): Single<List<ProductDetailLite>> =
        productSource.getProductDetails(productIDs)

    override fun getProductDetail(productId: String): Single<ProductDetail> =
        productSource.getProduct(productId)

    override fun getRelatedProducts(
        categoryId: String,
        currentProductId: String
    ): Single<List<Product>> =
        productSource.getBrandProducts(categoryId, currentProductId)
}
