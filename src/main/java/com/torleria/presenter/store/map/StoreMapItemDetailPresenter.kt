package com.torleria.presenter.store.map

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.home.StoreMapViewModel
import app.usecase.ChangeStoreUseCase
import app.store.view.StoreMessageView
import interactor.GetUserProfileUseCase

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

		changeStore.isStoreFavorite(storeId)
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe(
				{
					this.view?.setEnabled(false)
					this.view?.resetDefaultStore()
				},
				{
					// Failures are only recorded; the view gets no message, just the reset.
					FirebaseCrashlytics.getInstance().recordException(it)
					this.view?.setEnabled(false)
				}
			)
			.let { addDisposable(it) }
	}

	/**
	 * Display store information in the view
	 */
	fun displayStoreInformation(storeMapViewModel: StoreMapViewModel) {
		this.view?.setSomeStoreName(storeMapViewModel.name)
		this.view?.setAddress(storeMapViewModel.address)
		this.view?.loadImage(storeMapViewModel.imageUrl)
		this.view?.setStoreId(storeMapViewModel.id)
		// A missing phone number is shown as an empty string.
		this.view?.setPhoneNumber(storeMapViewModel.phone ?: "")
		this.view?.setDirections(storeMapViewModel.latitude, storeMapViewModel.longitude, storeMapViewModel.address)
		this.view?.setOpeningHours(storeMapViewModel.openingHours)

		// The button setup also gets the user's mode, fetched off the UI thread: a guest has no store
		// to change.
		this.getUser.getUserMode()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe { mode, _ ->
				view?.showStore(storeMapViewModel.id, storeMapViewModel.name, storeMapViewModel.isSelected, mode?.isLoggedIn == true, storeMapViewModel.storeType)
			}
			.let { addDisposable(it) }
	}

}
