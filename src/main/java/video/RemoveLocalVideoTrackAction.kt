/*
 * Takes the local video track out of the call by unpublishing it from the room's local
 * participant, releasing it and clearing it on the controller.
 */
package video

import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class RemoveLocalVideoTrackAction(private val controller: VideoController) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "removeLocalVideoTrack")
        controller.localVideoTrack?.let {
            controller.room?.localParticipant?.unpublishTrack(it)
        }
        // Release follows unpublishing, and the reference is cleared last so that later actions
        // see no track.
        controller.localVideoTrack?.release()
        controller.setLocalVideoTrack(null)
    }
}
