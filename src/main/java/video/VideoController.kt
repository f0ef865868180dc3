/*
 * Runs one Twilio Video call for a conversation. It subscribes to events on the shared event bus
 * and turns each one into an action queued on uiSdkScope. It connects to the room named by the
 * conversation id and reacts to room and participant callbacks by updating tracks and posting
 * events. Local and remote tracks, views and camera state sit in internal fields with setters, and
 * each queued action is handed the controller itself. AudioSwitch starts at construction, is
 * activated on connect and is deactivated on connect failure or disconnect. A participant leaving
 * is acted on only after a two-second delay, which a rejoin cancels.
 */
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
import app.chatbox.ui.cancelScopeJobs
import app.chatbox.ui.postEvent
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import sdk.graylog.log
import sdk.graylog.logWithSource

/**
 * Serves both as the room listener passed to Video.connect and as the listener set on each
 * participant handled in onConnected or onParticipantConnected, so every callback below lands
 * here.
 */
internal class VideoController(
    internal val context: Context,
    private val videoCredentials: VideoCredentials
) : Room.Listener, RemoteParticipant.Listener {
    /**
     * Routes call audio between devices. Its start callback in init picks the output, and activate
     * and deactivate bracket the room connection.
     */
    private val audioSwitch = AudioSwitch(context)
    /**
     * Set from Video.connect in connectToRoom and null until then. reloadLocalVideoTrack uses it
     * to publish and release uses it to disconnect.
     */
    internal var room: Room? = null
    /**
     * Included in the connect options only when non-null; released in release.
     */
    internal var localAudioTrack: LocalAudioTrack? = null
    /**
     * Published at connect only when non-null, and republished by reloadLocalVideoTrack.
     */
    internal var localVideoTrack: LocalVideoTrack? = null
    /**
     * Read by reloadRemoteVideoState; this class assigns it only through setRemoteVideoTrack.
     */
    internal var remoteVideoTrack: VideoTrack? = null
    /**
     * Holds the latest subscribed remote audio track and is cleared on unsubscribe;
     * reloadRemoteAudioState reports its state.
     */
    internal var remoteAudioTrack: RemoteAudioTrack? = null
    internal var localVideoView: VideoTextureView? = null
    internal var remoteVideoView: VideoTextureView? = null
    /**
     * Stays null when CameraState construction throws NullPointerException in init.
     */
    internal var cameraCapturer: CameraState? = null
    /**
     * The pending delayed handling of a participant leaving; it is cancelled when a participant
     * connects before it completes.
     */
    internal var disconnectJob: Job? = null

    init {
        log(VERBOSE, "init")

        // Event bus subscriptions are registered under the class name so they can be cancelled together
        val caller = VideoController::class.java.name

        // Every VideoLayout event reapplies view settings; see applyVideoSettings for how its two
        // views are passed on.
        val loadVideoJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoLayout>().collect {
                applyVideoSettings(it.primaryView, it.thumbnailView, it.videoSettings)
            }
        }
        // The first registration under this key creates the list and later ones append. The same
        // check follows each of the seven jobs, so their order does not matter.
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
                // EnableMicEvent is routed to setRemoteAudioEnabled, which queues EnableMicAction.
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
                // and connectToRoom is queued behind them, so it reads the tracks they leave.
                restartLocalVideo()
                resetLocalAudio()
                QuaviTroSDK.uiSdkScope { connectToRoom() }
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(startVideoJob)
        } else {
            EventBus.handlers.getValue(caller).add(startVideoJob)
        }

        val resumeVideoJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<ResumeVideoEvent>().collect {
                // Resume queues a rebuilt local video track and re-adds local video, then replays
                // the remote video and audio states held in fields as events.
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
                // Pause queues a new local video track and then a camera switch, both on
                // uiSdkScope in that order.
                resetLocalVideo()
                restartCameraCapture()
            }
        }
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(pauseVideoJob)
        } else {
            EventBus.handlers.getValue(caller).add(pauseVideoJob)
        }

        // A missing camera surfaces as NullPointerException from CameraState. It is logged, and
        // the controller runs without a capturer.
        try {
            cameraCapturer = CameraState(context)
        } catch (e: NullPointerException) {
            logWithSource(WARNING, "Can't find any camera", e)
        }

        // Runs whenever AudioSwitch reports its device list. The choice reads
        // availableAudioDevices, while the callback's own list is only logged.
        audioSwitch.start { audioDevices, preSelectedDevice ->
            log(
                VERBOSE,
                "audioSwitch ${describeAudioDevices(audioDevices)}"
            )

            val bluetoothDevice = audioSwitch.availableAudioDevices.firstOrNull {
                it is AudioDevice.BluetoothHeadset
            }

            val wiredHeadsetDevice = audioSwitch.availableAudioDevices.firstOrNull {
                it is AudioDevice.WiredHeadset
            }

            val speakerphoneDevice = audioSwitch.availableAudioDevices.firstOrNull {
                it is AudioDevice.Speakerphone
            }

            // The priority is Bluetooth, then a wired headset, then speakerphone over earpiece,
            // and nothing changes when the preselected device already satisfies it. Example: with
            // earpiece, speakerphone and wired headset present and earpiece preselected, the wired
            // headset is selected. With only earpiece and speakerphone, the speakerphone is
            // selected. With a wired headset preselected and no Bluetooth, nothing changes.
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

    /**
     * These setters only store the reference; none of them touches the room or publishes a track.
     */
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

    /**
     * Queues SwitchCameraCoroutine on uiSdkScope, giving it the controller and that scope.
     */
    fun restartCameraCapture() {
        QuaviTroSDK.uiSdkScope { SwitchCameraCoroutine(this@VideoController).execute(this) }
    }

    /**
     * Only a change of facing switches the capturer to the other camera. A request for the
     * current facing, or having no camera, does nothing.
     */
    fun handleCameraStateChange(cameraPosition: CameraState.CameraFacing) {
        if (cameraCapturer?.facing != cameraPosition) {
            restartCameraCapture()
        }
    }

    fun setLocalVideoEnabled(enable: Boolean) {
        QuaviTroSDK.uiSdkScope { EnableCameraAction(this@VideoController, enable).invoke() }
    }

    fun connectToRoom() {
        log(VERBOSE, "connectToRoom")

        // Activated before connecting so call audio is routed once the room connects; the
        // connect-failure and disconnect callbacks deactivate it again.
        audioSwitch.activate()

        // The token and room name come from the credentials given at construction. A null local
        // audio track yields an empty audio list, and videoTracks is called only when a local
        // video track exists.
        val connectOptions = videoCredentials.run {
            ConnectOptions.Builder(videoAccessToken)
                .roomName(conversationId)
                .audioTracks(listOfNotNull(localAudioTrack))
                .apply {
                    localVideoTrack?.let {
                        videoTracks(listOf(it))
                    }
                }
                .build()
        }

        // Returns the Room at once; connection results arrive later through the Room.Listener
        // callbacks on this object.
        room = Video.connect(context, connectOptions, this)
    }

    fun setRemoteAudioEnabled(enable: Boolean) {
        QuaviTroSDK.uiSdkScope { EnableMicAction(this@VideoController, enable).invoke() }
    }

    /**
     * Each of these three queues a single action on uiSdkScope: restartLocalVideo queues
     * CreateLocalAudioTrackAction, resetLocalVideo queues CreateLocalVideoTrackAction and
     * resetLocalAudio queues RemoveLocalVideoTrackAction.
     */
    fun restartLocalVideo() {
        QuaviTroSDK.uiSdkScope { CreateLocalAudioTrackAction(this@VideoController).invoke(this) }
    }

    fun resetLocalVideo() {
        QuaviTroSDK.uiSdkScope { CreateLocalVideoTrackAction(this@VideoController).invoke(this) }
    }

    fun resetLocalAudio() {
        QuaviTroSDK.uiSdkScope { RemoveLocalVideoTrackAction(this@VideoController).invoke(this) }
    }

    fun applyVideoSettings(
        minimizedView: VideoTextureView,
        maximizedView: VideoTextureView,
        videoSettings: VideoSettings
    ) {
        // LoadAction receives maximizedView first and minimizedView second. From a VideoLayout
        // event, that means thumbnailView first and primaryView second.
        QuaviTroSDK.uiSdkScope { LoadAction(this@VideoController, maximizedView, minimizedView, videoSettings).invoke(this) }
    }

    /**
     * Stops audio routing, leaves the room, releases both local tracks and finally cancels the
     * scope jobs.
     */
    fun release() {
        log(VERBOSE, "release")

        audioSwitch.stop()

        room?.disconnect()

        localAudioTrack?.release()
        localVideoTrack?.release()

        cancelScopeJobs()
    }

    /**
     * Recording start and stop cause no action here.
     */
    override fun onRecordingStarted(room: Room) {
    }

    override fun onRecordingStopped(room: Room) {
    }

    override fun onConnected(room: Room) {
        log(VERBOSE, "onConnected")

        // Only the first remote participant already in the room is handled. Its first video
        // publication is shown only if it is already subscribed; later subscriptions arrive
        // through the participant listener set below.
        room.remoteParticipants.firstOrNull()?.let { participant ->
            log(VERBOSE, "addRemoteParticipant")
            participant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
                if (remoteVideoTrackPublication.isTrackSubscribed) {
                    remoteVideoTrackPublication.remoteVideoTrack?.let {
                        QuaviTroSDK.uiSdkScope { AddRemoteParticipantVideoAction(this@VideoController, it).invoke(this) }
                    }
                }
            }
            // Registering here makes the track and subscription callbacks below fire for this
            // participant.
            participant.setListener(this)
            postEvent(AgentJoinedEvent())
        }

        // Posted in every case, with true only for an empty room, so an empty room posts just
        // WaitingForAgentEvent(true).
        postEvent(WaitingForAgentEvent(room.remoteParticipants.isEmpty()))
    }

    /**
     * Reconnecting and reconnected only log; tracks and audio routing stay as they are.
     */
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

        // A rejoin while the two-second wait in onParticipantDisconnected is pending cancels it,
        // so the earlier leave is never acted on. A null or finished job is skipped, since null ==
        // false is false.
        if (disconnectJob?.isCompleted == false) {
            disconnectJob?.cancel()
            disconnectJob = null
        }

        log(VERBOSE, "addRemoteParticipant")
        participant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                remoteVideoTrackPublication.remoteVideoTrack?.let {
                    QuaviTroSDK.uiSdkScope { AddRemoteParticipantVideoAction(this@VideoController, it).invoke(this) }
                }
            }
        }
        participant.setListener(this)
        postEvent(AgentJoinedEvent())
        // Unlike onConnected, this always reports that an agent is present.
        postEvent(WaitingForAgentEvent(false))
    }

    override fun onParticipantDisconnected(
        room: Room,
        participant: RemoteParticipant
    ) {
        log(VERBOSE, "onParticipantDisconnected")

        // Example: a participant leaves at 0 s and rejoins at 1.5 s, so onParticipantConnected
        // cancels this job before it calls onRemoteParticipantDisconnected. A rejoin at 3 s is too
        // late, because the removal is already queued.
        disconnectJob = QuaviTroSDK.ioSdkScope {
            // Wait before treating the participant as disconnected
            delay(2_000)

            QuaviTroSDK.uiSdkScope { onRemoteParticipantDisconnected(participant) }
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

        // Kept so that reloadRemoteAudioState can replay its state. A track that arrives disabled
        // is reported at once, and an enabled one posts nothing here.
        this.remoteAudioTrack = remoteAudioTrack

        if (!remoteAudioTrack.isEnabled) {
            postEvent(AudioDisabledEvent())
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

        // Clearing it makes reloadRemoteAudioState do nothing until another track is subscribed.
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
        postEvent(AudioDisabledEvent())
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
        // The event's first argument is the track's enabled state; the other two are the same
        // fixed values used by every RemoteVideoTrackEvent in this class.
        QuaviTroSDK.uiSdkScope { AddRemoteParticipantVideoAction(this@VideoController, remoteVideoTrack).invoke(this) }
        postEvent(
            if (remoteVideoTrack.isEnabled) {
                RemoteVideoTrackEvent(true, false, 0)
            } else {
                RemoteVideoTrackEvent(false, false, 0)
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
        // Queues removal of this track's video and then posts RemoteVideoTrackRemovedEvent.
        QuaviTroSDK.uiSdkScope { RemoveParticipantVideoAction(this@VideoController, remoteVideoTrack).invoke(this) }
        postEvent(RemoteVideoTrackRemovedEvent())
    }

    /**
     * Disable and enable post the same event with only the first argument flipped, without
     * touching the view.
     */
    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        log(VERBOSE, "onVideoTrackDisabled")
        postEvent(RemoteVideoTrackEvent(false, false, 0))
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        log(VERBOSE, "onVideoTrackEnabled")
        postEvent(RemoteVideoTrackEvent(true, false, 0))
    }

    /**
     * The data track callbacks only log; this class uses no data tracks.
     */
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
     * Mirrors the add path in onConnected: only the first video publication, and only when it is
     * subscribed, is queued for removal, and audio is left alone.
     */
    fun removeRemoteParticipant(remoteParticipant: RemoteParticipant) {
        log(VERBOSE, "removeRemoteParticipant")

        remoteParticipant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                remoteVideoTrackPublication.remoteVideoTrack?.let {
                    QuaviTroSDK.uiSdkScope { RemoveParticipantVideoAction(this@VideoController, it).invoke(this) }
                }
            }
        }
    }

    /**
     * Does nothing until setRemoteVideoTrack has stored a track. Otherwise it re-adds that track's
     * video and replays its enabled state.
     */
    fun reloadRemoteVideoState() {
        remoteVideoTrack?.let { videoTrack ->
            log(VERBOSE, "reloadRemoteCameraState")

            QuaviTroSDK.uiSdkScope { AddRemoteParticipantVideoAction(this@VideoController, videoTrack).invoke(this) }
            postEvent(RemoteVideoTrackEvent(videoTrack.isEnabled, false, 0))
        }
    }

    /**
     * Replays the stored remote audio state as an enabled or disabled event; nothing is posted
     * when no track is held.
     */
    fun reloadRemoteAudioState() {
        remoteAudioTrack?.let { audioTrack ->
            log(VERBOSE, "reloadRemoteAudioState")

            postEvent(
                if (audioTrack.isEnabled) AudioEnabledEvent() else AudioDisabledEvent()
            )
        }
    }

    fun reloadLocalVideoTrack() {
        log(VERBOSE, "reloadLocalVideoTrack")

        QuaviTroSDK.uiSdkScope { CreateLocalVideoTrackAction(this@VideoController).invoke(this) }
        QuaviTroSDK.uiSdkScope { AddLocalVideoAction(this@VideoController).invoke(this) }
        // Publishing reads localVideoTrack as it stands when this line runs. It is skipped when
        // there is no track, no room or no local participant.
        localVideoTrack?.let { videoTrack ->
            room?.localParticipant?.publishTrack(videoTrack)
        }
    }

    fun reloadLocalAudioTrack() {
        // Queues the same AddLocalVideoAction as reloadLocalVideoTrack, without creating or
        // publishing a track.
        QuaviTroSDK.uiSdkScope { AddLocalVideoAction(this@VideoController).invoke(this) }
    }

    /**
     * Joins device names with the default ", " separator; devices named A and B give "A, B".
     */
    fun describeAudioDevices(audioDevices: List<AudioDevice>): String =
        audioDevices.joinToString { it.name }

    /**
     * The operator left for good: their video is cleared and the call hears of it.
     */
    fun onRemoteParticipantDisconnected(participant: RemoteParticipant) {
        removeRemoteParticipant(participant)
        postEvent(AgentConnectionEvent(true))
        // Recorded after the removal is queued and the connection event is posted.
        AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.OperatorDisconnected.INSTANCE)
    }

    /**
     * Only drops the reference, so a running job is not cancelled, and onParticipantConnected then
     * has nothing to cancel.
     */
    fun clearDisconnectJob() {
        disconnectJob = null
    }
}
