/*
 * Hands off from the lobby to the video call: it records the lobby's microphone, camera and
 * camera-facing state, releases the lobby's tracks, starts VideoService and VideoActivity with the
 * credentials, then finishes the lobby.
 */
package video

import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.quavitro.conversation.sdk.feature.video.VideoSettings

internal class StartVideoCoroutine(
    private val activity: VideoLobbyActivity,
    private val credentials: CredentialsEvent) {
    suspend fun execute() {
        // Read before releaseTracks below, so the values reflect the lobby's tracks; a null track
        // counts as disabled, e.g. null audioTrack gives isMicrophoneEnabled false.
        val videoSettings = VideoSettings(
                isMicrophoneEnabled = activity.audioTrack?.isEnabled ?: false,
                isCameraEnabled = activity.videoTrack?.isEnabled ?: false,
                cameraSource = activity.cameraCapturer?.cameraFacing
        )
        activity.releaseTracks()
        VideoService.start(
                activity,
                credentials.credentials)
        VideoActivity.startFromLobby(
            activity,
            credentials.credentials,
            videoSettings)

        // Resets the busy flag, as LobbyCloseCoroutine also does, before finishing.
        activity.actionInProgress = false
        activity.finish()
    }
}
