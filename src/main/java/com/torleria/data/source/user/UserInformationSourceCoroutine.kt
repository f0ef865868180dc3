/*
 * Reads the cached user's credentials on the IO dispatcher. When both the customer number and the
 * password are set, it calls the remote API with the stored role id, saves the returned store uid
 * locally and hands that uid back as getCount's result. Cancellation passes through untouched,
 * while any other exception is recorded to Crashlytics and turned into a failed Result.
 */
package com.torleria.data.source.user

import network.ApiServiceProvider
import android.content.Context
import app.model.User
import app.remote.api.FlagService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import com.torleria.data.model.web.UserInformationApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInformationSourceCoroutine(private val context: Context) : FlagService {


    override suspend fun fetchFlag(): Result<User> {
        TODO("Not yet implemented")
    }

    override suspend fun isEnabled(): Result<Boolean> {
        TODO()
    }

    override suspend fun getCount(): Result<Int> {
        return try {
            // Both the database read and the network call run on the IO dispatcher, and the
            // block's value, either the store uid or the fallback of 1, is wrapped in
            // Result.success.
            withContext(Dispatchers.IO) {
                val userDatabase = UserDatabase.getInstance(context)
                val currentCachedUser = userDatabase.cachedUser
                // Returned as-is when no credentials are cached
                val roleId = 1
                if (currentCachedUser.customerNumber != "" && currentCachedUser.password != "") {
                    // Inside this branch the role id sent to the API comes from the database, not
                    // from the fallback value declared above.
                    val roleId = userDatabase.roleId
                    val api =
                        ApiService.ApiServiceFactory.create(
                            currentCachedUser.customerNumber,
                            currentCachedUser.password,
                            provider = ApiServiceProvider.getInstance(
                                context
                            )
                        )
                    val accountUserOnline = api.getUserInformation(roleId)

                    // The cast throws ClassCastException if data holds another type, and the catch
                    // below turns that into a failed Result.
                    val result = accountUserOnline.data as UserInformationApi
                    // The uid is saved before it is returned, so later database reads see the same
                    // store uid that this call reports.
                    UserDatabase.getInstance(context).saveStoreId(result.storeUid)

                    result.storeUid
                } else {
                    roleId
                }

            }.let(Result.Companion::success)

        } catch (cause: CancellationException) {

            // Rethrown so that coroutine cancellation is not swallowed into a failed Result.
            throw cause

        } catch (cause: Exception) {
            FirebaseCrashlytics.getInstance().recordException(cause)
            Result.failure(cause)

        }
    }
}
