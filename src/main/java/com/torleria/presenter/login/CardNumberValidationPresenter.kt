/*
 * Validates a card number typed into a ProfileView and, once it passes local checks, submits it
 * through CatalogApi. The same presenter also loads onboarding texts, the previous user and the
 * session state. Each request subscribes on the io scheduler and delivers on the ui scheduler.
 * Failures go to Crashlytics before the view is updated. The view is read with ?. throughout, so
 * results that arrive while no view is attached are dropped.
 */
package com.torleria.presenter.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.CardNumberUnknownException
import com.torleria.domain.exception.NoInternetException
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.exceptions.CardNumberIsNot13DigitsException
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.utils.hasThirteenDigits
import com.torleria.view.utils.isCardNumber
import app.presentation.ProfileView
import app.network.api.CatalogApi
import app.network.api.SessionApi
import app.network.api.SettingsSource
import session.UserSession
import app.data.sample.OnBoardingTextViewModel

class CardNumberValidationPresenter(
	private val schedulers: SchedulerProvider,
	private val cardNumberValidation: CatalogApi,
	private val login: SessionApi,
	private val getPreviousUser: SettingsSource
) : BasePresenter<ProfileView>() {

	/**
	 * Only validateCardNumber calls this, after all its local checks pass. Any earlier error is
	 * cleared and the view is enabled while the request runs; both outcomes disable it again.
	 */
	private fun submitCardNumber(cardNumber: String) {
		view?.showError(null)
		view?.setEnabled(true)
		cardNumberValidation
			.fetchProduct(cardNumber)
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe(
				{
					view?.setEnabled(false)
					view?.showProfileUpdate(cardNumber, it.cardValid, it.firstConnection)
				},
				{
					FirebaseCrashlytics.getInstance().recordException(it)
					view?.setEnabled(false)
					// NoInternetException shows retry, and an unknown card only hides loading. A
					// ServiceUnavailableException shows the empty state; any other error displays
					// its localized message.
					when (it) {
						is NoInternetException -> view?.showRetry()
						is CardNumberUnknownException -> view?.hideLoading()
						is ServiceUnavailableException -> view?.showEmpty()
						else -> view?.showText(it.localizedMessage)
					}
				}
			).also { addDisposable(it) }
	}

	fun loadOnBoardingTexts() {
		cardNumberValidation
			.fetchProducts()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe(
				{
					view?.setEnabled(false)
					view?.showArticles(
						it.map {
							OnBoardingTextViewModel(
								title = it.title,
								description = it.description
							)
						}
					)
				},
				{
					FirebaseCrashlytics.getInstance().recordException(it)
					view?.setEnabled(false)
					// On failure an empty list is still sent, so the view always receives a
					// result.
					view?.showArticles(emptyList())
				}
			).also { addDisposable(it) }
	}

	fun loadPreviousUser() {
		getPreviousUser.get()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe(
				{
					view?.showDetails(it)
				},
				{
					FirebaseCrashlytics.getInstance().recordException(it)
					// Falls back to UserSession.Guest when the previous user cannot be read.
					view?.showDetails(UserSession.Guest)
				}
			)
	}

	fun logInAsGuest() {
		login.isActive()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.ui())
			.subscribe(
				{
					view?.setEnabled(false)
					view?.setRefreshing(it)
				},
				{
					FirebaseCrashlytics.getInstance().recordException(it)
					view?.setEnabled(false)
					view?.showText("")
				}
			).also { addDisposable(it) }
	}

	fun validateCardNumber(cardNumber: String) {
		// Checks run in order and only the first failure is shown. For example, "123" is not empty
		// but fails the thirteen-digit check, so isCardNumber is never called.
		when {
			cardNumber.isEmpty() -> view?.showError(MandatoryFieldException())
			!hasThirteenDigits(cardNumber) -> view?.showError(CardNumberIsNot13DigitsException())
			!isCardNumber(cardNumber) -> view?.showError(InvalidFieldException())
			else -> {
				submitCardNumber(cardNumber)
			}
		}
	}
}
