/*
 * Collects the shared public event stream and, for each VideoErrorEvent, flags a video error on
 * the activity and turns off both remote and local video. ErrorEventFlow wraps the source so that
 * collecting it passes every value through ErrorEventTypeFilterCollector, which forwards only
 * error events to HideVideoOnErrorCollector. run suspends for as long as that collection lasts.
 */
package com.quavitro.conversation.sdk.feature.video

import app.chatbox.ui.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import video.VideoErrorEvent

private object InitEventsOn6Continuation {
    suspend fun run(activity: VideoActivity) {
        ErrorEventFlow(EventBus.publicEvents)
            .collect(
                HideVideoOnErrorCollector(activity)
            )
    }

    private class ErrorEventFlow(
        private val sourceFlow: Flow<Any>
    ) : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            sourceFlow.collect(
                ErrorEventTypeFilterCollector(collector)
            )
        }
    }

    private class ErrorEventTypeFilterCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is VideoErrorEvent) {
                collector.emit(value)
            }
        }
    }

    private class HideVideoOnErrorCollector(private val activity: VideoActivity) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The error flag is set before both video streams are disabled, and a repeated error
            // event repeats all three calls.
            activity.updateVideoState(hasVideoError = true)
            activity.setRemoteVideoEnabled(false)
            activity.disableLocalVideo()
        }
    }
}
