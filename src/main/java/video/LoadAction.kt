/*
 * Binds a newly supplied pair of texture views to the call, either re-attaching to the room the
 * controller already holds or starting local video and connecting to a new one. Both branches set
 * the primary view as remoteVideoView and the thumbnail view as localVideoView. A shared tail then
 * reloads the local audio track and applies the camera, microphone and camera-source settings.
 */
package video

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.video.VideoSettings
import com.twilio.video.VideoTextureView
import app.chatbox.ui.postEvent
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class LoadAction(private val controller: VideoController,
                          private val primaryView: VideoTextureView,
                          private val thumbnailView: VideoTextureView,
                          private val videoSettings: VideoSettings) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "load")

        // Sinks are removed from the views the controller still holds before the new views replace
        // them, since after the swap those old views can no longer be reached through the
        // controller.
        if (controller.room != null) {
            scope.log(Logger.Level.VERBOSE, "load: room exists")
            controller.remoteVideoView?.let { view ->
                controller.localVideoTrack?.removeSink(view)
            }
            controller.localVideoView?.let { view ->
                controller.remoteVideoTrack?.removeSink(view)
            }
            // Recreates the local track only when none is held, for example after
            // RemoveLocalVideoTrackAction cleared it.
            if (controller.localVideoTrack == null) {
                controller.reloadLocalVideoTrack()
            }
            controller.setRemoteVideoView(primaryView)
            controller.setLocalVideoView(thumbnailView)
            // Remote state is only reloaded when remote participants are present
            controller.room?.remoteParticipants?.let {
                // The new screen waits for the operator only while none is in the room.
                scope.postEvent(WaitingForAgentEvent(it.isEmpty()))
                if (it.isNotEmpty()) {
                    controller.reloadRemoteVideoState()
                    controller.reloadRemoteAudioState()
                }
            }
        } else {
            scope.log(Logger.Level.VERBOSE, "load: room does not exist")
            controller.setRemoteVideoView(primaryView)
            controller.setLocalVideoView(thumbnailView)
            // Local video is reset and restarted so the tracks are in place before the connect
            // call that is queued below.
            controller.resetLocalVideo()
            controller.restartLocalVideo()
            // Connect last, queued behind the track actions above, so the tracks they create are
            // published.
            QuaviTroSDK.uiSdkScope { controller.connectToRoom() }
        }
        // Runs in both branches, after the views have been set.
        controller.reloadLocalAudioTrack()
        controller.setLocalVideoEnabled(videoSettings.isCameraEnabled)
        controller.setRemoteAudioEnabled(videoSettings.isMicrophoneEnabled)
        // A null cameraSource skips the call and leaves the camera unchanged.
        videoSettings.cameraSource?.let { controller.handleCameraStateChange(it) }
    }
}
