/*
 * Implements CatalogApi2 as the card-number login layer, pairing remote PDBService calls with the
 * locally stored session in UserDatabase. Each method gets a PDBService as a Single, either
 * anonymous or built with a card number and password, chains one remote call, and turns HTTP or
 * parse failures into domain results or exceptions. A successful getItemDetail stores the user id
 * and credentials, isUpToDate clears them, and isCatalogLoaded reads them back to log in again. So
 * isCatalogLoaded expects an earlier successful login to have stored UserCredentials.
 */
package com.torleria.data.source.login

import android.content.Context
import app.api.CatalogApi2
import com.google.gson.stream.MalformedJsonException
import com.torleria.data.PDBService
import com.torleria.data.model.web.CardNumberApi
import com.torleria.data.model.web.toLoginRequest
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.NoInternetException
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.exception.WrongCredentialsException
import io.reactivex.Single
import java.net.UnknownHostException
import app.model.CardValidation
import app.model.OnBoardingPresentationText
import app.model.UserUniqueId
import network.handleHttpError
import retrofit2.HttpException
import session.UserSession

class LoginSourceAPI(val context: Context) : CatalogApi2 {
    /**
     * Only errors from resetPassword become false, so a failed call and no network look alike. An
     * error from creating the service itself is not caught and still fails the Single.
     */
    override fun hasItem(cardNumber: String): Single<Boolean> {
        val cardNumApi = CardNumberApi(cardNumber)
        return PDBService.Factory.create().flatMap {
            it.resetPassword(cardNumApi)
                .flatMap {
                    Single.just(true)
                }
                .onErrorResumeNext {
                    Single.just(false)
                }
        }
    }

    override fun getItemDetail(cardNumber: String, password: String): Single<UserUniqueId> {
        // The credentials go into the service instance, and toLoginRequest turns the login
        // response data into the UserUniqueId.
        return PDBService.Factory.createWithCredentials(cardNumber, password)
            .flatMap(PDBService::login)
            .map { toLoginRequest(it.data) }
            .doOnSuccess {
                // Store the user id and the credentials that logged in
                UserDatabase.get(context).saveCustomerId(it.userId)
                // The last argument is false here, while isUpToDate passes true along with empty
                // strings.
                UserDatabase.get(context).updateUserCredentials(cardNumber, password, false)
            }.onErrorResumeNext {
                // A 401 becomes WrongCredentialsException, 503 and 403 go to handleHttpError,
                // other codes pass through, and MalformedJsonException becomes
                // ServiceUnavailableException. This handler sits after doOnSuccess, so an
                // exception thrown while saving to UserDatabase also lands here.
                when (it) {
                    is HttpException -> when (it.code()) {
                        401 -> {
                            Single.error(WrongCredentialsException())
                        }

                        503 -> {
                            handleHttpError<UserUniqueId>(it)
                        }

                        403 -> {
                            handleHttpError<UserUniqueId>(it)
                        }

                        else -> Single.error<UserUniqueId>(it)
                    }

                    is MalformedJsonException -> {
                        Single.error(ServiceUnavailableException())
                    }

                    else -> Single.error<UserUniqueId>(it)
                }
            }
    }

    override fun getItemByCode(cardNumber: String): Single<CardValidation> {
        return PDBService.Factory.create()
            .flatMap {
                it.getCardEnabled(cardNumber)
                    .flatMap {
                        // The first flag is always true on success, and the second is the negation
                        // of isEnabled. For example, isEnabled = false gives CardValidation(true,
                        // true).
                        Single.just(CardValidation(true, !it.data.isEnabled))
                    }.onErrorResumeNext {
                        // Only UnknownHostException fails the Single. Every other error gives
                        // CardValidation(false, false).
                        if (it is UnknownHostException) {
                            Single.error(NoInternetException())
                        } else {
                            Single.just(CardValidation(false, false))
                        }
                    }
            }
    }

    override fun isUpToDate(): Single<Boolean> {
        // Clears the stored user id and credentials
        UserDatabase.get(context).saveCustomerId(-1)
        // saveCustomerId runs as soon as this method is called, not on subscription. Only the
        // credential update is deferred in the returned Single.
        return UserDatabase.get(context).updateUserCredentials("","",true)
    }

    override fun getCategories(): Single<List<OnBoardingPresentationText>> {
        // Each item keeps its title and description, and the list keeps its order.
        return PDBService.Factory.create().flatMap(PDBService::getVerbatim)
            .map { it.data.map { account -> OnBoardingPresentationText(account.title, account.description) } }
    }

    override fun isCatalogLoaded(): Single<Boolean> {
        // blockingGet blocks the calling thread at call time. If the stored user is not
        // UserCredentials, the cast throws before any Single is returned.
        val login = (UserDatabase.get(context).user.blockingGet() as UserSession.UserCredentials).login
        val password = (UserDatabase.get(context).user.blockingGet() as UserSession.UserCredentials).password
        return PDBService.Factory.createWithCredentials(login, password)
            .flatMap(PDBService::login)
            .flatMap {
                Single.just(true)
            }.onErrorResumeNext {
                // Every HTTP status and every malformed response gives false. Any other unexpected
                // error still fails the Single.
                when (it) {
                    is HttpException -> {
                        when (it.code()) {
                            401 -> {
                                Single.just(false)
                            }
                            503 -> {
                                Single.just(false)
                            }
                            403 -> {
                                Single.just(false)
                            }
                            else -> Single.just(false)
                        }
                    }
                    is MalformedJsonException -> {
                        Single.just(false)
                    }
                    // No network: the stored login still counts
                    is UnknownHostException -> {
                        Single.just(true)
                    }
                    else -> Single.error<Boolean>(it)
                }
            }
    }
}
