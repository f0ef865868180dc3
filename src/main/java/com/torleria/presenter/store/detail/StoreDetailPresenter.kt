/*
 * Loads one store's details for a map view, marks a store as favorite, and draws a route once the
 * user's location is known. getStoreDetail merges four sources into a StoreDetailViewModel and
 * keeps it, and updateLocation then uses that model's coordinates for the route. The coordinates
 * from updateLocation are also passed along with the details, so they are null if no location has
 * arrived yet. Each stream is registered through addDisposable and does its work on the io
 * scheduler and delivers results on the ui scheduler.
 */
package com.torleria.presenter.store.detail

import interactor.GetUserProfileUseCase
import usermode.UserMode
import app.model.JobDomain
import app.model.StoreDetail
import app.model.StoreUser
import app.store.view.StoreDetailMapView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.utils.stripAccents
import com.torleria.viewmodel.store.ContactViewModel
import com.torleria.viewmodel.store.ServiceViewModel
import com.torleria.viewmodel.store.StoreDetailViewModel
import io.reactivex.Single
import app.usecase.ChangeStoreUseCase
import app.usecase.GetStoreDetailUseCase
import home.GetStoreUser
import home.JobUseCase

class StoreDetailPresenter(
    private val schedulers: SchedulerProvider,
    private val getUser: GetUserProfileUseCase,
    private val getStoreDetail: GetStoreDetailUseCase,
    private val getUserStore: GetStoreUser,
    private val changeStore: ChangeStoreUseCase,
    private val jobDomain: JobUseCase)
    : BasePresenter<StoreDetailMapView>() {

    private var storeModel: StoreDetailViewModel? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    fun changeStore(storeId: Int, storeName: String?) {
        // The view is set enabled when the request starts and set back to disabled on both success
        // and error.
        view?.setEnabled(true)
        addDisposable(
            changeStore
                .isStoreFavorite(storeId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    view?.setEnabled(false)
                    view?.showChangedStore(storeName)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
        )
    }

    fun getStoreDetail(storeId: Int) {
        view?.setEnabled(true)
        addDisposable(
            Single.zip(
                getStoreDetail.fetchStoreDetail(storeId),
                getUserStore.getStoreUser(),
                getUser.getUserMode(),
                jobDomain.stores,
                { storeModel: StoreDetail, userStoreModel: StoreUser, userMode: UserMode, jobDomain: List<JobDomain> ->
                    StoreDetailViewModel(
                        name = storeModel.name,
                        address = "${storeModel.address}\n${storeModel.zipCode} ${storeModel.city}",
                        hours = storeModel.openingHours,
                        hoursMessage = storeModel.hoursMessage,
                        latitude = storeModel.latitude,
                        longitude = storeModel.longitude,
                        contacts = storeModel.contacts.map { contact ->
                            val contactName = contact.name
                            val contactPhone = contact.phoneNumber
                            ContactViewModel(
                                contactName = contactName,
                                contactPhone = contactPhone,
                                // Image of the first job domain whose accent-stripped label contains the contact name
                                imageName = jobDomain.firstOrNull {
                                    it.label.stripAccents().contains(contactName.stripAccents())
                                }?.image
                            )
                        },
                        services = storeModel.services.map {
                            ServiceViewModel(
                                name = it.name,
                                description = it.description,
                                logoUrl = it.logoUrl
                            )
                        },
                        imageUrl = storeModel.imageUrl,
                        description = storeModel.description,
                        isMyStore = storeModel.id == userStoreModel.id,
                        canManageStore = userMode.isManager() && !storeModel.isMtq
                    )
                }
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe({
                    view?.setEnabled(false)
                    // Kept so that later updateLocation calls can draw a route to this store.
                    storeModel = it
                    view?.showStoreDetail(it, latitude, longitude)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                })
        )
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        // The qualifier is needed because the parameters shadow the fields of the same name.
        this@StoreDetailPresenter.latitude = latitude
        this@StoreDetailPresenter.longitude = longitude
        // No route is drawn until getStoreDetail has succeeded, but the stored coordinates are
        // passed along once the details arrive.
        storeModel?.let {
            view?.showRoute(latitude, longitude, it.latitude, it.longitude)
        }
    }
}
