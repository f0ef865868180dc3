/*
 * Fills a cart filter view with one product carousel, preferring last-bought products and falling
 * back to last-seen ones. start asks the repository for last-bought products and calls
 * loadLastSeen only when that list comes back empty. Each request runs on the io scheduler,
 * delivers on the ui scheduler, and is registered through addDisposable. Failures are reported to
 * Crashlytics and disable the view.
 */
package com.torleria.presenter.cart

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.common.toCarouselModels
import app.cart.view.FilterView
import repository.CartProductRepository
import app.product2.toProductViewModel

class CartProductBladePresenter(
    private val schedulers: SchedulerProvider,
    private val productBlade: CartProductRepository,
) : BasePresenter<FilterView>() {

    /**
     * An empty result chains into loadLastSeen, so last-seen products are only fetched after a
     * successful but empty last-bought response; an error ends the chain instead.
     */
    private fun loadLastBought() {
        addDisposable(
            productBlade.getLastBought()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe(
                    { products ->
                        if (products.isNotEmpty()) {
                            view?.showFilter(
                                "Derniers produits achetés",
                                toCarouselModels(products.map(::toProductViewModel)),
                            )
                        } else
                            loadLastSeen()
                    },
                    { throwable ->
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        view?.setEnabled(false)
                    }
                )
        )
    }

    /**
     * This is the last step of the fallback: an empty list still calls showFilter, with a blank
     * title and no carousels, so the view is always given a result.
     */
    private fun loadLastSeen() {
        addDisposable(
            productBlade.getLastSeen()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe(
                    { products ->
                        if (products.isNotEmpty()) {
                            val lastSeen = products.map(::toProductViewModel)

                            val carousels = toCarouselModels(lastSeen)
                            view?.showFilter(
                                "Derniers produits consultés",
                                carousels,
                            )
                        } else {
                            view?.showFilter("", emptyList())

                        }
                    },

                    { throwable ->
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        view?.setEnabled(false)
                        // Unlike loadLastBought, this error path also shows the error text, and a
                        // null localizedMessage becomes an empty string.
                        view?.showText(throwable.localizedMessage.orEmpty())
                    },
                )
        )
    }

    /**
     * Results reach the view through view?, so any update that arrives while view is null is
     * skipped.
     */
    fun start() {
        loadLastBought()
    }
}
