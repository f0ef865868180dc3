/*
 * For each VideoOpenEvent on the public event stream, calls D6 with true on the wrapped activity;
 * no other event type reaches it.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

class VideoStartEventHandler(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        EventBus.publicEvents
            .filterIsInstance<VideoOpenEvent>()
            .collect {
               VideoActivity.D6(activity, true)
            }
    }

}
