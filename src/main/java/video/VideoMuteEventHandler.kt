/*
 * For each VideoMuteEvent on the public event stream, calls t7 with true on the wrapped activity
 * and leaves i7 alone.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

class VideoMuteEventHandler(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        EventBus.publicEvents
            .filterIsInstance<VideoMuteEvent>()
            .collect {
                VideoActivity.t7(activity, true)
            }
    }

}
