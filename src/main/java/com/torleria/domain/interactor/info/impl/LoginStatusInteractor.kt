/*
 * Reports login state from API sources. isLoggedIn only mirrors CatalogApi2.isCatalogLoaded.
 * isUserLoggedIn asks UserApi first; only if that check fails does it read the stored session,
 * sign in again with saved credentials and ask SessionStateApi whether the session is valid.
 */
package com.torleria.domain.interactor.info.impl

import interactor.LoginStatus
import session.UserSession
import io.reactivex.Single
import app.api.CatalogApi2
import app.api.SessionStateApi
import app.api.UserApi

class LoginStatusInteractor(
    private val userSource: UserApi,
    private val migrationSource: SessionStateApi,
    private val loginSource: CatalogApi2
) : LoginStatus {

    override fun isLoggedIn(): Single<Boolean> =
        loginSource.isCatalogLoaded()

    override fun isUserLoggedIn(): Single<Boolean> {
        return userSource.isLoggedIn()
            // On error, log in again with the stored credentials; a guest is not logged in
            .onErrorResumeNext {
                // An error from getSessionInfo, getItemDetail or isSessionValid is passed on to
                // the subscriber rather than turned into false.
                migrationSource.getSessionInfo()
                    .flatMap { session ->
                        when (session) {
                            is UserSession.UserCredentials -> loginSource.getItemDetail(
                                session.username,
                                session.password
                            ).flatMap {
                                // The value from getItemDetail is discarded; its success is only
                                // what lets the validity check run.
                                migrationSource.isSessionValid()
                            }

                            is UserSession.Guest -> Single.just(false)
                        }
                    }
            }
            .doOnSuccess { loginSource.isCatalogLoaded() }
    }
}
