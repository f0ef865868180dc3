/*
 * Error callback that sets the Firebase user property user_status to "mode avion" when the error
 * is an UnknownHostException or a SocketTimeoutException, and ignores every other error; invoke
 * delegates to onNetworkError.
 */
package com.torleria.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorAnalyticsHandler(
    private val firebaseAnalytics: FirebaseAnalytics
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = onNetworkError(throwable)

    fun onNetworkError(throwable: Throwable) {
        if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
            firebaseAnalytics.setUserProperty("user_status", "mode avion")
        }
    }
}
