/*
 * Reacts to each VideoCloseEvent on the public event stream by calling t7(false), then i7(true),
 * on the wrapped activity.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

class VideoCloseEventHandler(private val activity: VideoActivity) {

    /**
     * The type filter drops every other event type before collect sees it.
     */
    suspend operator fun invoke() {
        EventBus.publicEvents
            .filterIsInstance<VideoCloseEvent>()
            .collect {
                VideoActivity.t7(activity, false)
                VideoActivity.i7(activity, true)
            }
    }
}
