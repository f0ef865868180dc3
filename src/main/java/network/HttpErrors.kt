/*
 * Maps Retrofit HTTP failures to domain exceptions for Rx chains, reading the message from the
 * error body.
 */
package network

import com.google.gson.Gson
import com.torleria.data.model.web.ApiResponse
import com.torleria.domain.exception.BlockedCardException
import com.torleria.domain.exception.MaintenanceException
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The server's refusals that the login shows as such: 503 is a maintenance, with the message of
 * the answer's envelope; 403 is a blocked card. Other errors pass on unchanged.
 */
fun <T> handleHttpError(error: HttpException): Single<T> = when (error.code()) {
    503 -> Single.error(MaintenanceException(envelopeMessage(error)))
    403 -> Single.error(BlockedCardException(envelopeMessage(error)))
    else -> Single.error(error)
}

private fun envelopeMessage(error: HttpException): String = try {
    // The error body is a stream that is consumed here; a missing body, a body that is not JSON,
    // or no message all give an empty message.
    Gson().fromJson(error.response()?.errorBody()?.string(), ApiResponse::class.java)?.message ?: ""
} catch (e: Exception) {
    ""
}
