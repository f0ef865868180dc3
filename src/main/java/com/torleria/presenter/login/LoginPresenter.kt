/*
 * Signs a user in with a card number and password through SessionApi.fetchCard, running the
 * request on the io2 scheduler and handling the result on the ui scheduler. The view is switched
 * with setEnabled(true) before the call and setEnabled(false) on both success and failure. A
 * success passes the result with the entered credentials to showAddress.
 */
package com.torleria.presenter.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.BlockedCardException
import com.torleria.domain.exception.MaintenanceException
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.exception.WrongCredentialsException
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import app.presentation.ContactView
import app.network.api.SessionApi

class LoginPresenter
/**
 * Constructeur avec la récupération des dépendances.
 *
 * @param schedulers on récupère le provider qui nous permet de gérer les thread
 * @param loginUser use case de récupération d'un utilisateur.
 */(private val schedulers: SchedulerProvider, private val loginUser: SessionApi) : BasePresenter<ContactView>() {

    fun logIn(cardNumber: String, password: String) {
        // Every outcome calls setEnabled(false) again, so each logIn call has exactly one matching
        // reset.
        view?.setEnabled(true)
        val dispose = loginUser.fetchCard(cardNumber, password)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .subscribe({ userLogin ->
                view?.setEnabled(false)
                view?.showAddress(userLogin, cardNumber, password)
            }) { th ->
                FirebaseCrashlytics.getInstance().recordException(th)
                // Each failure is sent to Crashlytics first, wrong credentials included; the
                // exception type then picks one view call, and any unlisted type falls through to
                // showText.
                view?.setEnabled(false)
                if(th is WrongCredentialsException)
                    view?.showSent()
                else if(th is ServiceUnavailableException)
                    view?.hideForm()
                else if(th is MaintenanceException)
                    view?.showPhone(th.maintenanceInfo)
                else if(th is BlockedCardException)
                    view?.showEmail(th.blockInfo)
                else
                    view?.showText(th.localizedMessage)
            }

        addDisposable(dispose)
    }

}
