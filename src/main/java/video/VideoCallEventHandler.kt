/*
 * Reacts to each VideoCallEvent on the public event stream by calling t7(true), then i7(false), on
 * the wrapped activity.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

class VideoCallEventHandler(private val activity: VideoActivity) {

    /**
     * Suspends while it collects, so it has to run inside a coroutine.
     */
    suspend operator fun invoke() {
        EventBus.publicEvents
            .filterIsInstance<VideoCallEvent>()
            .collect {
                VideoActivity.t7(activity, true)
                VideoActivity.i7(activity, false)
            }
    }
}
