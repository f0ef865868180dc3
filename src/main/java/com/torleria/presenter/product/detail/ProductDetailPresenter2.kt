/*
 * Feeds the inherited carousel presenter by answering fetchProduct with the repository's variant
 * list for a given product id.
 */
package com.torleria.presenter.product.detail

import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.ProductCarouselPresenter
import io.reactivex.Single
import app.model.Product

class ProductDetailPresenter2(
    schedulers: SchedulerProvider,
    private val getProductDetail: ProductRepositoryImpl
) : ProductCarouselPresenter(schedulers) {

    /**
     * No scheduler is applied here; the Single goes back to the caller untouched.
     */
    override fun fetchProduct(productId: String): Single<List<Product>> {
        return getProductDetail.getProductVariants(productId)
    }
}
