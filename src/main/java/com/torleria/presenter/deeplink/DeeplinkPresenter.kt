/*
 * Opens the app screen a deep link points to. Each load method fetches the full list from its use
 * case on the io scheduler and receives it on the ui scheduler. It then picks the entry whose id
 * matches, maps it and passes it to the view. Each subscription is handed to addDisposable.
 * Failures are recorded to Crashlytics and logged; the view is not told.
 */
package com.torleria.presenter.deeplink

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import mapper.WorkSiteMapper
import mapper.map
import usecase.GetAddressesUseCase
import usecase.GetWorkSiteUseCase

class DeeplinkPresenter(
        private val schedulerProvider: SchedulerProvider,
        private val getWorkSite: GetWorkSiteUseCase,
        private val getAddresses: GetAddressesUseCase
) : BasePresenter<DeepLinkView>() {


    fun loadAddress(addressId: Int) {

        // The whole address list is fetched, and the id match is done here, on the ui thread.
        getAddresses.getAll()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            // With duplicate ids, the first match wins. A missing id throws
                            // IllegalArgumentException with no message.
                            val address = it.firstOrNull { it.id == addressId }
                                    ?: throw IllegalArgumentException()

                            // If no view is attached when the result arrives, the address is
                            // dropped silently.
                            view?.openAddress(map(address))
                        },
                        {
                            FirebaseCrashlytics.getInstance().recordException(it)
                            // localizedMessage can be null, so the log falls back to toString,
                            // which always yields text.
                            Log.i("deepLinkAddress", it.localizedMessage ?: it.toString())
                        }
                )
                .run(::addDisposable)
    }

    fun loadWorkSite(workSiteId: Int) {

        getWorkSite.getAll()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            // Same lookup as addresses, matching on the id; an unknown id
                            // throws.
                            val workSite = it.firstOrNull { it.id == workSiteId }
                                    ?: throw IllegalArgumentException()

                            // Work sites use WorkSiteMapper.map; addresses use the top-level map.
                            view?.openWorkSite(WorkSiteMapper.map(workSite))
                        },
                        {
                            FirebaseCrashlytics.getInstance().recordException(it)
                            Log.i("deepLinkWorksite", it.localizedMessage ?: it.toString())
                        }
                )
                .run(::addDisposable)
    }

}
