package video

import com.twilio.audioswitch.AudioDevice
import com.twilio.video.RemoteParticipant
import eventbus.on
import eventbus.publish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

class VideoController(
    private val lifecycleScope: CoroutineScope
) {

    //variables used to keep remote participant alive during interruptions, should only access on main thread
    private var remoteParticipant: RemoteParticipant? = null

    private var audioEnabled = false
    private var videoVisible = false
    private var videoFullScreen = false
    private var videoWidth = 0
    private var videoHeight = 0
    private var cameraRestartRequested = false

    //--------------------
    //event subscriptions
    //--------------------

    init {
        // Each subscription runs in its own coroutine in lifecycleScope and is cancelled with that
        // scope.
        lifecycleScope.launch { on<VideoLayoutEvent> { (fullScreen, width, height) -> updateVideoLayout(fullScreen, width, height) } }
        lifecycleScope.launch { on<CameraRestartEvent> { restartCamera() } }
        lifecycleScope.launch { on<AudioEnabledEvent> { setAudioEnabled(true) } }
        lifecycleScope.launch { on<AudioDisabledEvent> { setAudioEnabled(false) } }
        lifecycleScope.launch { on<ShowVideoEvent> { setVideoVisible(true) } }
        lifecycleScope.launch { on<HideVideoEvent> { setVideoVisible(false) } }
    }

    //--------------------
    //core API
    //--------------------

    fun describeAudioDevices(audioDevices: List<AudioDevice>): String =
        audioDevices.joinToString { it.name }

    fun onParticipantDisconnected(participant: RemoteParticipant) {
        // Video and participant state are cleared before the event is published and tracked, so
        // subscribers see the cleared state.
        lifecycleScope.launch {
            clearRemoteVideo()
            removeRemoteParticipant(participant)
            publish(ParticipantDisconnectedEvent())
            AnalyticsTracker.track(AnalyticsEvent.Video.Call.Participant.DISCONNECTED.INSTANCE)
        }
    }

    //--------------------
    //internal
    //--------------------

    private fun updateVideoLayout(fullScreen: Boolean, width: Int, height: Int) {
        videoFullScreen = fullScreen
        videoWidth = width
        videoHeight = height
    }

    private fun restartCamera() {
        // Only sets the flag; nothing here resets it.
        cameraRestartRequested = true
    }

    private fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
    }

    private fun setVideoVisible(visible: Boolean) {
        videoVisible = visible
    }

    private fun clearRemoteVideo() {
        // Only the size is zeroed; the full-screen flag stays as last set.
        videoWidth = 0
        videoHeight = 0
    }

    private fun removeRemoteParticipant(participant: RemoteParticipant) {
        // Matches by sid, so a disconnect for some other participant keeps the stored one; a null
        // stored participant is never matched.
        if (remoteParticipant?.sid == participant.sid) {
            remoteParticipant = null
        }
    }
}
