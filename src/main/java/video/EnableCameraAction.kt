/*
 * Turns the local video track on or off; skipped when no track exists.
 */
package video

internal class EnableCameraAction(private val controller: VideoController,
                                  private val enabled: Boolean) {

    fun invoke() = controller.localVideoTrack?.let { track ->
        track.enable(enabled)
    }
}
