/*
 * Fetches the store for the current user on the IO dispatcher and returns it wrapped in a Result.
 * An empty stored email selects a service without credentials; otherwise the service is built from
 * the stored email and password. Any exception other than cancellation is recorded in Crashlytics
 * and returned as a failure.
 */
package com.torleria.data.source.store

import android.content.Context
import app.model.StoreUser
import app.remote.api.StatusService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import com.torleria.data.model.web.toStore
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserInformationSourceCoroutine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreSourceCoroutineAPI(
    private val context: Context
) : StatusService {
    override suspend fun fetchStatus(): Result<StoreUser> {
        return try {
            val store = withContext(Dispatchers.IO) {
                val user = UserDatabase(context).currentUserModel
                if (user.email.isEmpty()) {
                    val service = ApiService.create()
                    // Requests without credentials always pass 1 here, while signed-in users pass
                    // the value from getCount.
                    toStore(service.getStore(1).data)
                } else {
                    val timestamp =
                        UserInformationSourceCoroutine(context).getCount()
                    val service = ApiService.createWithCredentials(user.email, user.password)
                    // getOrThrow rethrows a failed count lookup, and the catch below turns it into
                    // Result.failure.
                    toStore(service.getStore(timestamp.getOrThrow()).data)
                }
            }

            Result.success(store)
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of
            // becoming a failure result.
            if (e is CancellationException) throw e
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }
}
