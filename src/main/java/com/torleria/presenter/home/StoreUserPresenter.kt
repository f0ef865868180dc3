/*
 * Fetches the current store user off the UI thread and fills a StoreLocationView with one detail
 * view model, or reports the failure. Results are observed on the UI scheduler before any view
 * call, and the subscription is registered through addDisposable. No setEnabled(true) is issued
 * before subscribing, and both callbacks call setEnabled(false).
 */
package com.torleria.presenter.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.interactor.home.impl.StoreUserRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import io.reactivex.functions.Consumer
import app.viewmodel2.StoreUserDetailViewModel
import app.store.view.StoreLocationView

class StoreUserPresenter(private val schedulers: SchedulerProvider,
                         private val getStoreUser: StoreUserRepository
): BasePresenter<StoreLocationView>() {

    fun loadStoreUser() {
        // subscribeOn moves the repository call to the io scheduler, and observeOn brings results
        // back to ui so the view is touched only there.
        addDisposable(getStoreUser.getStoreUser().subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                Consumer {
                    view?.setEnabled(false)

                    // The address line reads "<address> - <zip> <city>". A store without a
                    // phone number shows an empty one.
                    view?.showStoreDetail(StoreUserDetailViewModel(
                        storeId = it.getStoreIdValue(),
                        storeName = it.getStoreNameValue(),
                        address = it.getAddressValue() + " - " + it.getZipCode() +
                                " " + it.getCityValue(),
                        imageUrl = it.getImageUrlValue(),
                        openingHour = it.getOpeningHoursValue(),
                        phoneNumber = it.getStorePhone() ?: "",
                        latitudeValue = it.getLatitudeValue(),
                        longitudeValue = it.getLongitudeValue(),
                        openedValue = it.isOpen(),
                        changingHourValue = it.getChangingHourValue()
                    )
                    )
                },
                Consumer {
                    // Every failure is recorded first. A ServiceUnavailableException gets its own
                    // screen, and any other error shows its localized message as text.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    if (it is ServiceUnavailableException) {
                        view?.showServiceUnavailable()
                    } else {
                        view?.showText(it.localizedMessage)
                    }
                }
            )
        )
    }
}
