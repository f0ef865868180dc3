/*
 * Loads an offer category by ID, maps it with toViewModel and pushes its title, content and
 * optional body image to OfferCategoryView. The request runs on the io scheduler, is observed on
 * the ui scheduler and passes through handleErrors before subscribing. The resulting subscription
 * goes to addDisposable.
 */
package com.torleria.presenter.offer

import android.util.Log
import app.model.OfferCategory
import app.network.legacy.LegacyPriceApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import io.reactivex.functions.Consumer
import contract.OfferCategoryView
import offer.mapper.toViewModel

class OfferCategoryPresenter(
    private val schedulers: SchedulerProvider,
    private val getCategory: LegacyPriceApi
) : BasePresenter<OfferCategoryView>() {

    fun loadCategory(categoryID: String) {
        view?.setEnabled(true)
        addDisposable(
            handleErrors(
                getCategory.fetchPrice(categoryID)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
            )
                .subscribe(
                    object : Consumer<OfferCategory> {
                        override fun accept(it: OfferCategory) {
                            val category = toViewModel(it)

                            view?.showOfferCategory(category)
                            view?.showTitle(category.title)

                            // body is nullable, so showBodyImage runs only when the category has
                            // one.
                            category.body?.let {
                                view?.showBodyImage(it)
                            }

                            // Runs only after all show calls, so the view stays enabled until its
                            // content is set.
                            view?.setEnabled(false)
                        }
                    },
                    object : Consumer<Throwable> {
                        // On failure the error is recorded and logged but nothing is shown to the
                        // user; the view is still reset with setEnabled(false).
                        override fun accept(it: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(it)

                            Log.i("OfferCategoryPresenter", it.localizedMessage ?: it.toString())
                            view?.setEnabled(false)
                        }
                    }
                )
        )
    }
}
