/*
 * Picks the first front camera and the first back camera from the Camera1 enumerator at
 * construction, and starts facing front when a front camera exists. facing is kept in step with
 * the capturer on each switch.
 */
package video

import android.content.Context
import com.twilio.video.CameraCapturer
import tvi.webrtc.Camera1Enumerator

/**
 * The device camera a call films with: which side it faces, switching sides, stopping it. The
 * constructor throws NullPointerException on a device without a camera.
 */
class CameraState(context: Context) {

    enum class CameraFacing { FRONT_CAMERA, BACK_CAMERA }

    private val enumerator = Camera1Enumerator()
    private val frontCameraId: String? = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
    private val backCameraId: String? = enumerator.deviceNames.firstOrNull { enumerator.isBackFacing(it) }

    /**
     * Falls back to the back camera on a device with no front one.
     */
    var facing: CameraFacing = if (frontCameraId != null) CameraFacing.FRONT_CAMERA else CameraFacing.BACK_CAMERA
        private set

    val cameraFacing: CameraFacing
        get() = facing

    /**
     * Opens on the same camera that facing names.
     */
    val videoCapturer: CameraCapturer = CameraCapturer(context, (frontCameraId ?: backCameraId)!!)

    fun switchCamera() {
        val target = if (facing == CameraFacing.FRONT_CAMERA) backCameraId else frontCameraId
        // When there is no camera on the other side nothing changes, so facing never names a
        // missing camera.
        if (target != null) {
            videoCapturer.switchCamera(target)
            facing = if (facing == CameraFacing.FRONT_CAMERA) CameraFacing.BACK_CAMERA else CameraFacing.FRONT_CAMERA
        }
    }

    fun stop() {
        videoCapturer.stopCapture()
    }
}
