/*
 * Requests a visitor token for the given mode and option, passing the stored visitor id (empty if
 * none), and logs the result. On success it saves the returned JWT and any new visitor id, then
 * activates the SDK. On any other result it switches to the UI scope, resets the status and
 * reports the failure to the callback.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.logger.Logger
import app.graphql2.ApiResult
import sdk.graylog.log
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

internal suspend fun authenticateVisitorBody(
    mode: Int,
    option: AuthenticationOption,
    callback: QuaviTroSDK.Callback?,
) {
    val visitorVuid = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_VUID, "") as String
    val result = QuaviTroSDK.graphQLApi.authenticateVisitor(mode, option, visitorVuid)
    result.log(
        Logger.Level.INFO,
        "Visitor token request succeeded."
    )
    result.log(Logger.Level.VERBOSE, "Saving visitor JWT.")

    if (result is ApiResult.Success) {
        EncryptedPreferenceStore.writeItem(
            ConsentType.VISITOR_JWT_TOKEN,
            result.value.rawToken
        )
        result.value.payload.vuid?.let { EncryptedPreferenceStore.writeItem(ConsentType.VISITOR_VUID, it) }
        QuaviTroSDK.activateSdk(callback)

        // Anonymous authentication is not tracked as an auth session start; every other option is.
        if (option !is AuthenticationOption.Anonymous) {
            AnalyticsTracker.track(AnalyticsEvent.AuthSession.AuthSessionStarted.INSTANCE)
        }
    } else {
        QuaviTroSDK.uiSdkScope {
            authenticationFailure(callback)
        }
    }
}
