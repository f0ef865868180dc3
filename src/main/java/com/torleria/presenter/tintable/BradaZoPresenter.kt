/*
 * Loads tintable filter options and counts the results for four selected filter values, passing
 * each outcome to the attached TintableFilterView. Both requests run on the io scheduler and
 * report on the ui scheduler. Errors are sent to Crashlytics before the view is told, and each
 * subscription is passed to addTo.
 */
package com.torleria.presenter.tintable

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import filterviews.TintableFilterView
import usecase.GetTintableFiltersUseCase

class BradaZoPresenter(
    private val schedulers: SchedulerProvider,
    private val getTintableFilters: GetTintableFiltersUseCase
) : BasePresenter<TintableFilterView>() {

    fun loadTintableFilters() {
        handleErrors(getTintableFilters.getFilters())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { view?.showFilters(it) },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.showLoadError()
                }
            ).addTo()
    }

    /**
     * Only the first four entries are read, one for each countFilters argument. A list with fewer
     * than four throws IndexOutOfBoundsException after setEnabled(true) has already run, so
     * setEnabled(false) is never called.
     */
    fun applyFilters(filtersSelected: List<String>) {
        view?.setEnabled(true)
        getTintableFilters.countFilters(
            filtersSelected[0],
            filtersSelected[1],
            filtersSelected[2],
            filtersSelected[3]
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    view?.showResultCount(it)
                    view?.setEnabled(false)
                },
                {
                    // On this path the view is re-enabled and only the error's localized
                    // message reaches the view.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.showText(it.localizedMessage)
                    view?.setEnabled(false)
                }
            ).addTo()
    }
}
