/*
 * Stops rendering a remote participant's track in the controller's localVideoView; when that view
 * is null nothing happens.
 */
package video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.twilio.video.VideoTrack
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class RemoveParticipantVideoAction(private val controller: VideoController,
                                            private val track: VideoTrack) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "removeParticipantVideo")
        // Uses the track passed in, not the one stored on the controller, which stays set.
        controller.localVideoView?.let { view ->
            track.removeSink(view)
        }
    }
}
