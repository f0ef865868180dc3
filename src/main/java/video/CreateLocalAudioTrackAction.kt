/*
 * Creates a local audio track from the controller's context, enabled from the start by the true
 * argument, and stores it on the controller.
 */
package video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.twilio.video.LocalAudioTrack
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class CreateLocalAudioTrackAction(private val controller: VideoController) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "createLocalAudioTrack")
        controller.setLocalAudioTrack(LocalAudioTrack.create(controller.context, true))
    }
}
