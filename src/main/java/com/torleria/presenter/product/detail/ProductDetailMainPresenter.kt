/*
 * Presenter subclass that shows main product information by passing the view model's name to
 * showCurrency and its id to showUnit, bracketed by setEnabled(true) and setEnabled(false).
 */
package com.torleria.presenter.product.detail

import com.torleria.presenter.SchedulerProvider
import detailusecase.GetProductDetailUseCase
import app.product2.ProductDetailMainInformationViewModel

class ProductDetailMainPresenter(
    schedulers: SchedulerProvider,
    getProductDetail: GetProductDetailUseCase,

    ): ProductDetailPresenter() {

    override fun loadProduct(productDetailMainInformation: ProductDetailMainInformationViewModel) {
        view?.setEnabled(true)
        view?.showCurrency(productDetailMainInformation.name)

        view?.showUnit(productDetailMainInformation.id)

        view?.setEnabled(false)
    }
}
