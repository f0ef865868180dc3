/*
 * Puts activation back to the initialized state, then creates a user authentication exception,
 * logs it as an error and passes it to the callback if one is given.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.authenticationFailure(callback: QuaviTroSDK.Callback?) {
        QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.INITIALIZED
        QuaviTroSDK.UserAuthenticationException().run {
            log(Logger.Level.ERROR, "Error authenticating visitor", this)
            callback?.onFailure(this)
        }
}
