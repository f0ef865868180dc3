/*
 * Collects the shared public event stream, keeps only VideoStartedEvent values, and marks remote
 * video as started on the activity for each one. EventFlow wraps the source so that collecting it
 * routes every value through EventTypeFilterCollector, which drops other types before
 * ShowVideoOnEventCollector sees them. run suspends for as long as that collection lasts.
 */
package com.quavitro.conversation.sdk.feature.video

import app.chatbox.ui.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import video.VideoStartedEvent

private object InitEventsOn5Continuation {
    suspend fun run(activity: VideoActivity) {
        EventFlow(EventBus.publicEvents)
            .collect(ShowVideoOnEventCollector(activity))
    }

    private class EventFlow(
        private val sourceFlow: Flow<Any>
    ) : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            sourceFlow.collect(
                EventTypeFilterCollector(collector)
            )
        }
    }

    private class EventTypeFilterCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is VideoStartedEvent) {
                collector.emit(value)
            }
        }
    }

    private class ShowVideoOnEventCollector(private val activity: VideoActivity) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The event's contents are ignored, and each matching event repeats the same state
            // update.
            activity.updateVideoState(isRemoteVideoStarted = true)
        }
    }
}
