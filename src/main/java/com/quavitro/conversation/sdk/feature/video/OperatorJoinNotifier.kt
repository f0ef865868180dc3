/*
 * Shows or hides the notice that an operator will join, logging the requested state first.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

class OperatorJoinNotifier(private val enabled: Boolean, private val activity: VideoActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "showOperatorWillJoin $enabled")
        // isMinimized follows enabled, so the notice is minimized whenever it is visible.
        activity.showInfoLayout(
            enabled,
            isMinimized = enabled,
            SdkResources.Strings.operatorWillJoin
        )
    }
}
