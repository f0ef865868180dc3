/*
 * Shows or hides the participant-disconnected info layout on the activity, logging the requested
 * state first.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

class DisconnectedLayoutShower(private val enabled: Boolean, private val activity: VideoActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "showParticipantDisconnectedLayout $enabled")
        // This layout is never minimized, unlike the operator notice, which is minimized whenever
        // it is shown.
        activity.showInfoLayout(
            enabled,
            isMinimized = false,
            SdkResources.Strings.participantDisconnected
        )
    }
}
