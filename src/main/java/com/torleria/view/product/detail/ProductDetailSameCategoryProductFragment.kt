/*
 * Shows the other products of a category as a product carousel on the product sheet. It turns the
 * carousel's search off, builds its own presenter over the product API and always uses the same
 * title string, whatever keyword it is given. The sheet fills it by calling loadSameCategory with
 * a category id and a product id.
 */
package com.torleria.view.product.detail

import com.torleria.R
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.detail.ProductSameCategoryProductPresenter
import com.torleria.view.product.common.ProductCarouselFragment

/** The sheet's strip of the other products of the product's category. */
class ProductDetailSameCategoryProductFragment : ProductCarouselFragment() {

    override fun isSearchEnabled() = false

    override fun createPresenter() =
        ProductSameCategoryProductPresenter(SchedulerProvider.getInstance(), ProductRepositoryImpl(ProductSourceAPI(requireContext())))

    override fun getLinkedTitle(keyword: String): String = getString(R.string.productDetailSameCategoryTitle)

    fun loadSameCategory(categoryId: String, productId: String) =
        (presenter as ProductSameCategoryProductPresenter).loadSameCategoryProducts(categoryId, productId)

    companion object {
        const val TAG = "ProductDetailSameCategoryProductFragment"
    }
}
