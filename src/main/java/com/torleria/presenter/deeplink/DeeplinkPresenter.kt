package com.torleria.presenter.deeplink

import aa.GetWorkSiteUseCase
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import ec.WorkSiteMapper
import kb.AddressMapper
import l8.GetAddressesUseCase

class DeeplinkPresenter(
        private val schedulerProvider: SchedulerProvider,
        private val getWorkSite: GetWorkSiteUseCase,
        private val getAddresses: GetAddressesUseCase
) : BasePresenter<DeepLinkView>() {


    fun loadAddress(addressId: Int) {

        getAddresses.getAll()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            // The full list is fetched and searched here; an id with no match
                            // throws rather than opening nothing.
                            val address = it.firstOrNull { it.addressId == addressId }
                                    ?: throw IllegalArgumentException()

                            // With no view attached, the match is dropped.
                            view?.openAddress(AddressMapper.map(address))
                        },
                        {
                            // Failures are only recorded and logged; the view gets no callback, so
                            // nothing opens.
                            FirebaseCrashlytics.getInstance().recordException(it)
                            Log.i("deepLinkAddress", it.localizedMessage)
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
                            // Same lookup as addresses, matching on readId(); an unknown id
                            // throws.
                            val workSite = it.firstOrNull { it.readId() == workSiteId }
                                    ?: throw IllegalArgumentException()

                            view?.openWorkSite(WorkSiteMapper.map(workSite))
                        },
                        {
                            FirebaseCrashlytics.getInstance().recordException(it)
                            Log.i("deepLinkWorksite", it.localizedMessage)
                        }
                )
                .run(::addDisposable)
    }

}
