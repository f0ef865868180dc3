/*
 * Listens for video stop events and winds down the given activity for each one.
 */
package com.quavitro.conversation.sdk.feature.video

import app.chatbox.ui.EventBus
import kotlinx.coroutines.flow.filter
import video.VideoStopEvent

class CallEndCollector(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        // Suspends until the stream completes or the calling coroutine is cancelled.
        EventBus.publicEvents
            .filter { it is VideoStopEvent }
            .collect {
                activity.updateVideoSettings(callEnded = true)
                activity.setRemoteVideoEnabled(true)
                activity.dispatchRemoteState(false)
                activity.finish()
            }
    }
}
