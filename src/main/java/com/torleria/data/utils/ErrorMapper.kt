package com.torleria.data.utils

import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.exception.WebServiceNotFound
import com.torleria.domain.exception.WrongCredentialsException
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException

/**
 * Mapper applicatif des erreurs Retrofit → Exceptions métiers.
 *
 * Les erreurs HTTP 401, 404 et 500 sont converties en exceptions spécifiques.
 */
internal object ErrorMapper : (Throwable) -> SingleSource<Nothing> {

    /**
     * Always returns a failing source, so the stream stays in error; only the mapped HTTP codes
     * change the exception type.
     */
    override fun invoke(throwable: Throwable): SingleSource<Nothing> {

        if (throwable is HttpException) {

            // Any other HTTP code, such as 403 or 503, keeps the original HttpException.
            return when (throwable.code()) {

                // Identifiants incorrects
                401 -> Single.error(WrongCredentialsException())

                // Erreur interne serveur
                500 -> Single.error(ServiceUnavailableException())

                // URL inexistante
                404 -> Single.error(WebServiceNotFound())

                else -> Single.error(throwable)
            }
        }

        // Toutes autres erreurs (timeout, crash, etc.)
        return Single.error(throwable)
    }
}
