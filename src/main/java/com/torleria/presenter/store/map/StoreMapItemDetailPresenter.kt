package com.torleria.presenter.store.map

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.home.StoreMapViewModel
import store.ChangeStoreUseCase
import app.store.view.StoreMessageView
import user.GetUserProfileUseCase

/**
 * Presenter that displays the details of a store and lets the user select it as his store
 */
class StoreMapItemDetailPresenter(
	private val schedulers: SchedulerProvider,
	private val getUser: GetUserProfileUseCase,
	private val changeStore: ChangeStoreUseCase
) : BasePresenter<StoreMessageView>() {

	/**
	 * Define the store a user wants to change his store for
	 */
	fun selectStore(storeId: Int) {
		// Enabled only while the change request is in flight; success and failure both reset it.
		this.view?.setEnabled(true)

		changeStore.changeUserStore(storeId)
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe(
				{
					this.view?.setEnabled(false)
					this.view?.onStoreChanged()
				},
				{
					// Failures are only recorded; the view gets no message, just the reset.
					FirebaseCrashlytics.getInstance().recordException(it)
					this.view?.setEnabled(false)
				}
			)
			.addTo()
	}

	/**
	 * Display store information in the view
	 */
	fun displayStoreInformation(storeMapViewModel: StoreMapViewModel) {
		this.view?.displayName(storeMapViewModel.name)
		this.view?.displayAddress(storeMapViewModel.address)
		this.view?.displayCity(storeMapViewModel.city)
		this.view?.setStoreId(storeMapViewModel.id)
		// A missing phone number is shown as an empty string.
		this.view?.displayPhone(storeMapViewModel.phone ?: "")
		this.view?.setDirections(storeMapViewModel.latitude, storeMapViewModel.longitude, storeMapViewModel.address)
		this.view?.displayOpeningHours(storeMapViewModel.openingHours)

		// The button setup also gets the user's current store id, fetched off the UI thread.
		this.getUser.execute()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe { user, _ ->
				view?.setupChangeStoreButton(storeMapViewModel.id, storeMapViewModel.name, storeMapViewModel.storeType, user.storeId, storeMapViewModel.openingStatus)
			}
			.addTo()
	}

}
