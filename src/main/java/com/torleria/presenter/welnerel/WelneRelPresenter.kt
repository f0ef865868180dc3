/*
 * Loads editorial categories and shows them as cards. setEnabled(true) is called before the
 * request. Both the success path and the error path end with setEnabled(false), so the view is
 * reset either way.
 */
package com.torleria.presenter.welnerel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import welnerel.CategoryView
import qb.WelneRelCardMapper
import welnerel.EditoCategoriesRepository

class WelneRelPresenter(
    private val schedulers: SchedulerProvider,
    private val getEditoCategories: EditoCategoriesRepository
) : BasePresenter<CategoryView>() {

    fun loadEditoCategories() {
        view?.setEnabled(true)
        getEditoCategories.getEditoCategories()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                {
                    // Each category becomes a card through WelneRelCardMapper, and the response
                    // title goes to showMessage.
                    view?.showItems(it.categories.map(WelneRelCardMapper::map))
                    view?.showMessage(it.title)
                    view?.setEnabled(false)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    // On failure, showText receives an empty string after the error is recorded.
                    view?.showText("")
                }
            )
            .run(::addDisposable)
    }
}
