/*
 * Stores a remote participant's track on the controller and renders it unmirrored in
 * localVideoView; the track is stored only when that view exists.
 */
package video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.twilio.video.VideoTrack
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class AddRemoteParticipantVideoAction(private val controller: VideoController,
                                               private val track: VideoTrack) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "addRemoteParticipantVideo")
        controller.localVideoView?.let { view ->
            view.setMirror(false)
            controller.setRemoteVideoTrack(track)
            // The sink is added to the track read back from the controller after storing it, not
            // to the constructor argument.
            controller.remoteVideoTrack?.addSink(view)
        }
    }
}
