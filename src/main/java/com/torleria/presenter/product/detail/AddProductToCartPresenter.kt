/*
 * Configures the product-detail quantity controls from an AddProductToCartViewModel and sends cart
 * quantity changes through UpdateCartUseCase. bindProduct chooses the step size stored in the
 * inherited unitSize (a sales lot, a storage threshold, or 1) and resets quantity, which the
 * inherited quantity methods then scale. updateCartQuantity runs the update on the io2 scheduler,
 * delivers results on the ui scheduler, and toggles setWishlisted around the request.
 */
package com.torleria.presenter.product.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.product.AddProductToCartViewModel
import io.reactivex.disposables.Disposable
import cart.UpdateCartUseCase

class AddProductToCartPresenter(
    private val schedulers: SchedulerProvider,
    private val updateCart: UpdateCartUseCase
) : ProductQuantityPresenter() {

    override fun bindProduct(addProductToCart: AddProductToCartViewModel) {
        view?.apply {
            showReviews()
            hideAddToCart()
        }

        // A null flag counts as false here, so a product whose two flags are both null or false
        // only gets the error text below.
        if (addProductToCart.isSellable() == true
            || addProductToCart.isStorable() == true
        ) {
            view?.setEnabled(true)
            // Cas ou seul un prix au lot de vente est disponible
            if (addProductToCart.salesLotSize() != 1.0f) {
                // La quantité sélectionnée par défaut est un lot de vente
                unitSize = addProductToCart.salesLotSize()
                // A lot size other than 1 takes priority over any storage threshold; e.g. a lot
                // size of 2.5 sets unitSize to 2.5 and shows 2.5 beside the lot label, or beside
                // the unit label when the lot label is null.
                view?.showPriceRange(
                    addProductToCart.salesLotLabel() ?: addProductToCart.unitLabel(),
                    formatQuantity(addProductToCart.salesLotSize())
                )
                view?.showTitle(addProductToCart.unitLabel())
            } // Cas ou un seuil d'achat de stockage est disponible
            else if (addProductToCart.storageThreshold() != 1f &&
                addProductToCart.storageThreshold() != null
            ) {
                // Reached only when the lot size is exactly 1 and the threshold is non-null and
                // not 1, so the !! cannot fail here; e.g. a threshold of 4 makes each quantity
                // step worth 4 units.
                unitSize = addProductToCart.storageThreshold()!!
                view?.showPriceRange(
                    addProductToCart.unitLabel(),
                    formatQuantity(addProductToCart.storageThreshold()!!)
                )
                view?.showTitle(addProductToCart.storageUnitLabel())
            } else {
                // With neither a lot nor a threshold, each step counts one unit and no price range
                // is shown.
                unitSize = 1f
                view?.showTitle(addProductToCart.unitLabel())
            }
            // quantity counts steps of unitSize, so resetting it to 1 selects exactly one lot or
            // threshold amount.
            quantity = 1
            view?.showProductInfo(
                addProductToCart.infoHeader(),
                addProductToCart.infoLabel(),
                addProductToCart.infoValue().toFloat(),
                addProductToCart.infoUnit(),
                addProductToCart.infoDetail()
            )
        } else {
            view?.showText("Une erreur est survenue")
        }
    }

    override fun updateCartQuantity(
        productId: String,
        quantityDifference: String,
        cartId: String?
    ) {
        // The flag is raised before the request, and both the success and error callbacks set it
        // back to false.
        view?.setWishlisted(true)
        // productId and quantityDifference are parsed with toInt before the request is built, so a
        // non-numeric string throws NumberFormatException synchronously, after setWishlisted(true)
        // has already run.
        val disposable: Disposable = updateCart.updateProduct(
            productId.toInt(),
            quantityDifference.toInt(),
            cartId,
            null
        )
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                { _ ->
                    view?.run {
                        setWishlisted(false)
                        // showTab receives the same difference that was sent, not a cart total.
                        showTab(quantityDifference.toInt())
                    }
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // The error is recorded in Crashlytics before the view is updated.
                    view?.run {
                        showLoading()
                        setWishlisted(false)
                        showText("")
                    }
                })
        // The subscription is registered through the inherited addDisposable rather than kept in a
        // field.
        addDisposable(disposable)
    }

    /**
     * Repeats the two view calls that open bindProduct, then calls showAddToCart, leaving quantity
     * and unitSize unchanged.
     */
    fun resetView() {
        view?.run {
            showReviews()
            hideAddToCart()
            showAddToCart()
        }
    }
}
