/*
 * Shows or hides a happy-hours offer banner. loadHappyHours first asks whether the user profile is
 * valid, and only a false answer leads to fetchHappyHoursOffer reading the store status. Both
 * chains subscribe on the IO scheduler and observe on the UI scheduler. Every path ends by showing
 * or hiding the banner and then calling setEnabled(false).
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.interactor.home.impl.StoreStatusRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import db.HappyHoursView

class StoreHappyHoursPresenter (
    private val schedulers: SchedulerProvider,
    private val getStoreHappyHoursOffer: StoreStatusRepository,
    private val getUserProfile: UserInfoRepository
) : BasePresenter<HappyHoursView>(){

    /**
     * A non-null status passes its title, time and both colours to the view; a null status hides
     * the banner.
     */
    private fun fetchHappyHoursOffer() {
        val disposable = getStoreHappyHoursOffer.storeStatus
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { happyHoursOffer ->
                    if (happyHoursOffer != null) view?.showHappyHours(happyHoursOffer.title, happyHoursOffer.time, happyHoursOffer.textColor, happyHoursOffer.bkgColor)
                    else view?.hideHappyHours()
                    view?.setEnabled(false)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.hideHappyHours()
                    view?.setEnabled(false)
                }
            )
        addDisposable(disposable)
    }

    fun loadHappyHours() {
        // Every exit of both chains, including errors, sets this back to false.
        view?.setEnabled(true)
        getUserProfile.isProfileValid()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // The offer is only fetched when the user is known not to be an employee
                    if (it == false) fetchHappyHoursOffer()
                    else {
                        view?.hideHappyHours()
                        view?.setEnabled(false)
                    }
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.hideHappyHours()
                    view?.setEnabled(false)
                }
            )
    }

}
