/*
 * Fetches two binary payloads for the current user, the card through getCard and the barcode
 * through getBarcode. Each call reads the stored user's email and password, builds an
 * authenticated ApiService from them and returns the response bytes in a Result. Errors other than
 * cancellation go to Crashlytics and come back as a failed Result rather than being thrown.
 */
package com.torleria.data.source.user

import android.content.Context
import app.api.SignatureApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserCardSourceCoroutine(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SignatureApi {

    /**
     * Runs on dispatcher, IO by default, so the database read and the full read of the body by
     * bytes() stay off the caller's thread.
     */
    override suspend fun downloadSignature(): Result<ByteArray> = withContext(dispatcher) {
        try {
            val userModel = UserDatabase.getInstance(context).getCurrentUserModel()
            val apiService = ApiService.ApiServiceFactory
                .createWithCredentials(userModel.email, userModel.password)
            val responseBody = apiService.getCard()
            Result.success(responseBody.bytes())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being recorded and
            // turned into a failure.
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }

    override suspend fun downloadDocument(): Result<ByteArray> = withContext(dispatcher) {
        try {
            val userModel = UserDatabase.getInstance(context).getCurrentUserModel()
            val apiService = ApiService.ApiServiceFactory
                .createWithCredentials(userModel.email, userModel.password)
            val responseBody = apiService.getBarcode()
            Result.success(responseBody.bytes())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }
}
