package video

import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.WARNING
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.video.VideoSettings
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoTextureView
import com.twilio.video.VideoTrack
import app.chatbox.ui.EventBus
import event.cancelScopeJobs
import event.postEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import sdk.graylog.log
import sdk.graylog.logWithSource

/**
 * Connects one conversation to a Twilio Video room, turns event bus requests into UI-scope
 * actions, and reposts room and remote participant callbacks as events. It is both the room
 * listener and the listener for each remote participant it sees.
 */
internal class VideoController(
    private val context: Context,
    private val videoCredentials: VideoCredentials
) : Room.Listener, RemoteParticipant.Listener {
    private val audioSwitch = AudioSwitch(context)
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    private var remoteAudioTrack: RemoteAudioTrack? = null
    private var localVideoView: VideoTextureView? = null
    private var remoteVideoView: VideoTextureView? = null
    /**
     * Stays null when no camera is found, so every camera call through it does nothing.
     */
    private var cameraCapturer: CameraState? = null
    /**
     * The pending delayed disconnect handling for a remote participant. It is null when none has
     * been started or after clearDisconnectJob.
     */
    private var disconnectJob: Job? = null

    init {
        log(VERBOSE, "init")

        // Event bus subscriptions are registered under the class name so they can be cancelled together
        val caller = VideoController::class.java.name

        val loadVideoJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<LoadVideoEvent>().collect {
                applyVideoSettings(it.minimizedView, it.maximizedView, it.videoSettings)
            }
        }
        // The first subscription creates the list under the class name and each later one appends,
        // so no earlier job is lost. The same pattern repeats for every subscription below.
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(loadVideoJob)
        } else {
            EventBus.handlers.getValue(caller).add(loadVideoJob)
        }

        val switchCameraJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<SwitchCameraEvent>().collect {
                handleCameraStateChange(it.cameraFacing)
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(switchCameraJob)
        } else {
            EventBus.handlers.getValue(caller).add(switchCameraJob)
        }

        val enableCameraJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<EnableCameraEvent>().collect {
                setLocalVideoEnabled(it.enable)
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(enableCameraJob)
        } else {
            EventBus.handlers.getValue(caller).add(enableCameraJob)
        }

        val enableMicJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<EnableMicEvent>().collect {
                setRemoteAudioEnabled(it.enable)
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(enableMicJob)
        } else {
            EventBus.handlers.getValue(caller).add(enableMicJob)
        }

        val startVideoJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<StartVideoEvent>().collect {
                // These three run in this order. Each helper only hands an action to uiSdkScope,
                // while connectToRoom reads localAudioTrack and localVideoTrack as they are when
                // it runs.
                restartLocalVideo()
                resetLocalAudio()
                connectToRoom()
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(startVideoJob)
        } else {
            EventBus.handlers.getValue(caller).add(startVideoJob)
        }

        val resumeVideoJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<ResumeVideoEvent>().collect {
                reloadLocalVideoTrack()
                reloadLocalAudioTrack()
                reloadRemoteVideoState()
                reloadRemoteAudioState()
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(resumeVideoJob)
        } else {
            EventBus.handlers.getValue(caller).add(resumeVideoJob)
        }

        val pauseVideoJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<PauseVideoEvent>().collect {
                // Despite the helper names, this launches CreateLocalVideoTrackAction and then
                // SwitchCameraCoroutine.
                resetLocalVideo()
                restartCameraCapture()
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(pauseVideoJob)
        } else {
            EventBus.handlers.getValue(caller).add(pauseVideoJob)
        }

        // A missing camera shows up as a NullPointerException from CameraState. It is logged and
        // the controller keeps working without local capture.
        try {
            cameraCapturer = CameraState(context)
        } catch (e: NullPointerException) {
            logWithSource(WARNING, "Can't find any camera", e)
        }

        audioSwitch.start { audioDevices, preSelectedDevice ->
            log(
                VERBOSE,
                "audioSwitch ${audioDevices.joinToString(transform = ::AudioDeviceNameMapper)}"
            )

            // Picks a route by priority: Bluetooth first, then wired headset, and speakerphone
            // only in place of the earpiece. For example, with Earpiece, Speakerphone and
            // WiredHeadset available and Earpiece preselected, the wired headset is chosen.
            val bluetoothDevice = audioSwitch.availableAudioDevices.firstOrNull {
                it is AudioDevice.BluetoothHeadset
            }

            val wiredHeadsetDevice = audioSwitch.availableAudioDevices.firstOrNull {
                it is AudioDevice.WiredHeadset
            }

            val speakerphoneDevice = audioSwitch.availableAudioDevices.firstOrNull {
                it is AudioDevice.Speakerphone
            }

            // Bluetooth is chosen whenever one exists, unless a Bluetooth headset is already
            // preselected.
            if (bluetoothDevice != null && preSelectedDevice !is AudioDevice.BluetoothHeadset) {
                audioSwitch.selectDevice(bluetoothDevice)
            } else if (wiredHeadsetDevice != null &&
                preSelectedDevice !is AudioDevice.BluetoothHeadset &&
                preSelectedDevice !is AudioDevice.WiredHeadset) {
                audioSwitch.selectDevice(wiredHeadsetDevice)
            } else if (speakerphoneDevice != null && preSelectedDevice is AudioDevice.Earpiece) {
                audioSwitch.selectDevice(speakerphoneDevice)
            }
        }
    }

    fun setLocalAudioTrack(localAudioTrack: LocalAudioTrack?) {
        this.localAudioTrack = localAudioTrack
    }

    fun setLocalVideoTrack(localVideoTrack: LocalVideoTrack?) {
        this.localVideoTrack = localVideoTrack
    }

    fun setLocalVideoView(localVideoTextureView: VideoTextureView?) {
        this.localVideoView = localVideoTextureView
    }

    fun setRemoteVideoView(remoteVideoTextureView: VideoTextureView?) {
        this.remoteVideoView = remoteVideoTextureView
    }

    fun setRemoteVideoTrack(remoteVideoTrack: VideoTrack?) {
        this.remoteVideoTrack = remoteVideoTrack
    }

    fun restartCameraCapture() {
        QuaviTroSDK.uiSdkScope(SwitchCameraCoroutine(this))
    }

    /**
     * Only a change of facing stops the capturer. A request for the current facing, or having no
     * camera, does nothing.
     */
    fun handleCameraStateChange(cameraPosition: CameraState.CameraFacing) {
        if (cameraCapturer?.facing != cameraPosition) {
            cameraCapturer?.stop()
        }
    }

    fun setLocalVideoEnabled(enable: Boolean) {
        QuaviTroSDK.uiSdkScope(EnableCameraAction(this, enable))
    }

    fun connectToRoom() {
        log(VERBOSE, "connectToRoom")

        // Audio routing is activated before connecting. onConnectFailure and onDisconnected
        // deactivate it again.
        audioSwitch.activate()

        // The room name is the conversation id, so both sides of a conversation join the same
        // room.
        val connectOptions = videoCredentials.run {
            ConnectOptions.Builder(accessToken)
                .roomName(conversationId)
                .audioTracks(listOf(localAudioTrack))
                .apply {
                    // The video track is only added when one exists, so without a camera the room
                    // is joined with audio only.
                    localVideoTrack?.let {
                        videoTracks(listOf(it))
                    }
                }
                .build()
        }

        room = Video.connect(context, connectOptions, this)
    }

    fun setRemoteAudioEnabled(enable: Boolean) {
        QuaviTroSDK.uiSdkScope(EnableMicAction(this, enable))
    }

    fun restartLocalVideo() {
        QuaviTroSDK.uiSdkScope(CreateLocalAudioTrackAction(this))
    }

    fun resetLocalVideo() {
        QuaviTroSDK.uiSdkScope(CreateLocalVideoTrackAction(this))
    }

    fun resetLocalAudio() {
        QuaviTroSDK.uiSdkScope(RemoveLocalVideoTrackAction(this))
    }

    fun applyVideoSettings(
        minimizedView: VideoTextureView,
        maximizedView: VideoTextureView,
        videoSettings: VideoSettings
    ) {
        QuaviTroSDK.uiSdkScope(LoadAction(this, maximizedView, minimizedView, videoSettings))
    }

    /**
     * Stops audio routing, leaves the room, frees the local tracks, then cancels this controller's
     * scope jobs.
     */
    fun release() {
        log(VERBOSE, "release")

        audioSwitch.stop()

        room?.disconnect()

        localAudioTrack?.release()
        localVideoTrack?.release()

        cancelScopeJobs(this)
    }

    override fun onRecordingStarted(room: Room) {
    }

    override fun onRecordingStopped(room: Room) {
    }

    override fun onConnected(room: Room) {
        log(VERBOSE, "onConnected")

        // Only the first remote participant already in the room is handled here. Later arrivals
        // come through onParticipantConnected.
        room.remoteParticipants.firstOrNull()?.let { participant ->
            log(VERBOSE, "addRemoteParticipant")
            // Video is attached now only if the track is already subscribed. Otherwise
            // onVideoTrackSubscribed attaches it when the subscription completes.
            participant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
                if (remoteVideoTrackPublication.isTrackSubscribed) {
                    remoteVideoTrackPublication.remoteVideoTrack?.let {
                        QuaviTroSDK.uiSdkScope(AddRemoteParticipantVideoAction(this, it))
                    }
                }
            }
            // Registering as the participant listener is what makes the track callbacks below fire
            // for this participant.
            participant.setListener(this)
            postEvent(ParticipantConnectedEvent())
        }

        // Posted whether or not a remote participant was already present.
        postEvent(RoomConnectedEvent())
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        log(VERBOSE, "onReconnecting")
    }

    override fun onReconnected(room: Room) {
        log(VERBOSE, "onReconnected")
    }

    override fun onConnectFailure(room: Room, e: TwilioException) {
        log(VERBOSE, "onConnectFailure")
        audioSwitch.deactivate()
    }

    override fun onDisconnected(room: Room, e: TwilioException?) {
        log(VERBOSE, "onDisconnected")
        audioSwitch.deactivate()
    }

    override fun onParticipantConnected(
        room: Room,
        participant: RemoteParticipant
    ) {
        log(VERBOSE, "onParticipantConnected")

        // A participant who reconnects before the 2_000 ms delay ends cancels the pending
        // disconnect handling, so a brief drop is not shown as a departure.
        if (disconnectJob?.isCompleted == false) {
            disconnectJob?.cancel()
            disconnectJob = null
        }

        log(VERBOSE, "addRemoteParticipant")
        participant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                remoteVideoTrackPublication.remoteVideoTrack?.let {
                    QuaviTroSDK.uiSdkScope(AddRemoteParticipantVideoAction(this, it))
                }
            }
        }
        participant.setListener(this)
        postEvent(ParticipantConnectedEvent())
    }

    override fun onParticipantDisconnected(
        room: Room,
        participant: RemoteParticipant
    ) {
        log(VERBOSE, "onParticipantDisconnected")

        // The delay runs on the IO scope, and only the final handling moves to the UI scope.
        disconnectJob = QuaviTroSDK.ioSdkScope {
            // Wait before treating the participant as disconnected
            delay(2_000)

            QuaviTroSDK.uiSdkScope(ParticipantDisconnectedHandler(this@VideoController, participant))
        }
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        log(VERBOSE, "onAudioTrackPublished")
    }

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        log(VERBOSE, "onAudioTrackSubscribed")

        this.remoteAudioTrack = remoteAudioTrack

        // A remote audio track that arrives disabled posts the same event as onAudioTrackDisabled.
        if (!remoteAudioTrack.isEnabled) {
            postEvent(VideoOpenEvent())
        }
    }

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
        log(VERBOSE, "onAudioTrackSubscriptionFailed")
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        log(VERBOSE, "onAudioTrackUnpublished")
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        log(VERBOSE, "onAudioTrackUnsubscribed")

        this.remoteAudioTrack = null
    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        log(VERBOSE, "onAudioTrackEnabled")
        postEvent(AudioEnabledEvent())
    }

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        log(VERBOSE, "onAudioTrackDisabled")
        postEvent(VideoOpenEvent())
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        log(VERBOSE, "onVideoTrackPublished")
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        log(VERBOSE, "onVideoTrackSubscribed")
        QuaviTroSDK.uiSdkScope(AddRemoteParticipantVideoAction(this, remoteVideoTrack))

        // The event is chosen from the track's enabled state at the moment of subscription.
        postEvent(
            if (remoteVideoTrack.isEnabled) {
                VideoMuteEvent()
            } else {
                VideoCloseEvent()
            }
        )
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        log(VERBOSE, "onVideoTrackSubscriptionFailed")
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        log(VERBOSE, "onVideoTrackUnpublished")
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        log(VERBOSE, "onVideoTrackUnsubscribed")
        QuaviTroSDK.uiSdkScope(RemoveParticipantVideoAction(this, remoteVideoTrack))
        postEvent(VideoUnsubscribedEvent())
    }

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        log(VERBOSE, "onVideoTrackDisabled")
        postEvent(VideoCloseEvent())
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        log(VERBOSE, "onVideoTrackEnabled")
        postEvent(VideoCallEvent())
    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        log(VERBOSE, "onDataTrackPublished")
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        log(VERBOSE, "onDataTrackSubscribed")
    }

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
        log(VERBOSE, "onDataTrackSubscriptionFailed")
    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        log(VERBOSE, "onDataTrackUnpublished")
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        log(VERBOSE, "onDataTrackUnsubscribed")
    }

    /**
     * Only the first remote video track is detached, and only if it is subscribed.
     */
    fun removeRemoteParticipant(remoteParticipant: RemoteParticipant) {
        log(VERBOSE, "removeRemoteParticipant")

        remoteParticipant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                remoteVideoTrackPublication.remoteVideoTrack?.let {
                    QuaviTroSDK.uiSdkScope(RemoveParticipantVideoAction(this, it))
                }
            }
        }
    }

    /**
     * Re-attaches the stored remote track and replays its enabled state as an event. It does
     * nothing if no remote video track has been stored.
     */
    fun reloadRemoteVideoState() {
        remoteVideoTrack?.let { videoTrack ->
            log(VERBOSE, "reloadRemoteCameraState")

            QuaviTroSDK.uiSdkScope(AddRemoteParticipantVideoAction(this, videoTrack))

            postEvent(if (videoTrack.isEnabled) VideoCallEvent() else VideoCloseEvent())
        }
    }

    /**
     * Replays the same events as onAudioTrackEnabled and onAudioTrackDisabled. It does nothing
     * when no remote audio track is subscribed.
     */
    fun reloadRemoteAudioState() {
        remoteAudioTrack?.let { audioTrack ->
            log(VERBOSE, "reloadRemoteAudioState")

            postEvent(
                if (audioTrack.isEnabled) AudioEnabledEvent() else VideoOpenEvent()
            )
        }
    }

    fun reloadLocalVideoTrack() {
        log(VERBOSE, "reloadLocalVideoTrack")

        QuaviTroSDK.uiSdkScope(CreateLocalVideoTrackAction(this))
        QuaviTroSDK.uiSdkScope(AddLocalVideoAction(this))

        // Publishes whatever localVideoTrack holds when this line runs. Nothing is published while
        // there is no room.
        localVideoTrack?.let { videoTrack ->
            room?.localParticipant?.publishTrack(videoTrack)
        }
    }

    /**
     * This launches the same action as reloadLocalVideoTrack and touches no audio track.
     */
    fun reloadLocalAudioTrack() {
        QuaviTroSDK.uiSdkScope(AddLocalVideoAction(this))
    }

    /**
     * This drops the reference only. It does not cancel the job.
     */
    fun clearDisconnectJob() {
        disconnectJob = null
    }
}
