/*
 * Creates a local video track fed by the controller's camera capturer, enabled from the start by
 * the true argument, and stores it on the controller; with no capturer no track is created.
 */
package video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.twilio.video.LocalVideoTrack
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class CreateLocalVideoTrackAction(private val controller: VideoController) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "createLocalVideoTrack")
        controller.cameraCapturer?.let { capturer ->
            controller.setLocalVideoTrack(LocalVideoTrack.create(controller.context,
                    true, capturer.videoCapturer))
        }
    }
}
