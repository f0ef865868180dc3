package video

import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log
import com.quavitro.conversation.sdk.feature.logger.Logger

internal class SwitchCameraCoroutine(private val controller: VideoController) {
    suspend fun execute(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "switchCamera")

        // Leaving the back camera means the front camera comes next, whose image is mirrored
        val isBackCamera =
                controller.cameraCapturer?.cameraFacing ==
                        CameraState.CameraFacing.BACK_CAMERA
        // Facing is read before the switch, because reading it afterwards would give the new
        // camera and invert the mirror.
        controller.cameraCapturer?.switchCamera()
        controller.remoteVideoView?.setMirror(isBackCamera)
    }
}
