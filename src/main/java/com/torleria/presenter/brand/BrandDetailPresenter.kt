/*
 * Loads one brand by its code on the io2 scheduler. It then passes the brand's image URL,
 * description and name to the attached AuthView through onLoginResult. A failure is recorded in
 * Crashlytics and the view gets onLoginCancelled. The subscription is handed to addDisposable.
 */
package com.torleria.presenter.brand

import app.home.contract.AuthView
import app.model.BrandItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import api.QueryService

/**
 * Presenter for brand details screen.
 * Handles loading and displaying brand-specific information.
 */
class BrandDetailPresenter(
    private val schedulers: SchedulerProvider,
    private val getBrand: QueryService
) : BasePresenter<AuthView>() {

    /**
     * Chargement de l'écran détail d'une marque.
     *
     * @param brandCode Code identifiant la marque.
     */
    fun loadBrandDetail(brandCode: String) {
        // Both callbacks run on the ui() scheduler and reach the view through view?., so no view
        // is called when none is attached at that moment.
        addDisposable(
            getBrand.fetch(brandCode)
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe(
                    { brand: BrandItem ->
                        view?.onLoginResult(
                            brand.imageUrl,
                            brand.description,
                            brand.name
                        )
                    },
                    { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        view?.onLoginCancelled()
                    }
                )
        )
    }
}
