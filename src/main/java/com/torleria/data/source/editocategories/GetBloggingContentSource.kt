/*
 * Fetches one blog page by id: on the dispatcher, IO by default, it reads the cached user, builds
 * an API client from that user's credentials, requests the page and maps its data with toPage,
 * returning the outcome as a Result.
 */
package com.torleria.data.source.editocategories

import android.content.Context
import app.model.BlogPage
import app.remote.api.TokenService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import com.torleria.data.model.web.toPage
import com.torleria.data.source.user.UserDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CancellationException

internal class GetBloggingContentSource (
        private val context: Context,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TokenService {
    override suspend fun fetchToken(pageId : Int): Result<BlogPage> = try {
        Result.success(
                kotlinx.coroutines.withContext(dispatcher) {
                    val cachedUser = UserDatabase.getInstance(context).getCachedUser()
                    val api = ApiService.ApiServiceFactory
                            .createWithCredentials(cachedUser.email, cachedUser.password)
                    toPage(api.getBloggingContent(pageId).data)
                }
        )
    } catch (cause: CancellationException) {
        // Rethrown so cancellation still stops the caller instead of being caught below as a
        // failure.
        throw cause
    } catch (cause: Exception) {
        // Other errors are logged to Crashlytics, then returned.
        FirebaseCrashlytics.getInstance().recordException(cause)
        Result.failure(cause)
    }
}
