/*
 * Turns the local audio track on or off; skipped without a track.
 */
package video

internal class EnableMicAction(private val controller: VideoController,
                               private val enabled: Boolean) {

    fun invoke() = controller.localAudioTrack?.let { track ->
        track.enable(enabled)
    }
}
