/*
 * Runs the video call screen for one conversation. It is started through the companion with
 * parcelled credentials and optional settings. onCreate inflates the call controls, wires the
 * buttons and starts one EventBus collector per event type, and each collector switches to the UI
 * scope before changing views. Button handlers flip the local settings, redraw the matching
 * control and post an event on the bus rather than acting on the call themselves. Join and hang-up
 * flags are stored as a string under the conversation id; they decide whether leaving asks for
 * confirmation and whether that stored entry is removed.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.VERBOSE
import com.twilio.video.VideoScaleType
import app.ui.binding.CallControlsBinding
import app.chatbox.ui.EventBus
import app.chatbox.ui.cancelScopeJobs
import app.chatbox.ui.postEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import sdk.graylog.log
import sdk.storage.EncryptedPreferenceStore
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import video.AgentConnectionEvent
import video.AgentHungUpEvent
import video.AgentJoinedEvent
import video.CameraAvailabilityEvent
import video.CameraState
import video.ConversationVideoState
import video.LocalVideoTrackEvent
import video.RemoteVideoTrackEvent
import video.RemoteVideoTrackRemovedEvent
import video.VideoCallEndedEvent
import video.VideoCallEvent
import video.VideoCredentialsEvent
import video.EnableCameraEvent
import video.EnableMicEvent
import video.SwitchCameraEvent
import video.VideoLayout
import video.WaitingForAgentEvent

/**
 * A Twilio video call
 */
class VideoActivity : AppCompatActivity() {

    /**
     * Builds the launch intent; the extra keys here must match the ones onCreate reads back.
     */
    internal companion object Starter {

        /**
         * Keys are prefixed with the class's simple name, giving
         * "VideoActivity.VIDEO_CREDENTIALS_EXTRA" and "VideoActivity.VIDEO_SETTINGS_EXTRA".
         */
        private val credentialsExtraKey = VideoActivity::class.java.simpleName + ".VIDEO_CREDENTIALS_EXTRA"
        private val settingsExtraKey = VideoActivity::class.java.simpleName + ".VIDEO_SETTINGS_EXTRA"

        fun start(
            context: Context,
            credentials: VideoCredentials,
            settings: VideoSettings,
            newTask: Boolean
        ) {
            val videoActivityIntent = Intent(context, VideoActivity::class.java)
            videoActivityIntent.putExtra(credentialsExtraKey, credentials)
            videoActivityIntent.putExtra(settingsExtraKey, settings)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, so callers outside an activity must pass true.
            if (newTask) {
                videoActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(videoActivityIntent)
        }

        /**
         * The lobby is itself an Activity, so the new screen joins its task and no new-task flag
         * is needed.
         */
        fun startFromLobby(
            videoLobbyActivity: VideoLobbyActivity,
            credentials: VideoCredentials,
            settings: VideoSettings
        ) {
            start(videoLobbyActivity, credentials, settings, false)
        }
    }

    internal lateinit var binding: CallControlsBinding
    /**
     * Stays null only until onCreate, which throws if the intent carries no credentials; every
     * later use depends on it being set.
     */
    private var credentials: VideoCredentials? = null
    /**
     * Fallback used when the intent has no settings extra: camera and microphone on, front camera.
     * The toggles below change this object in place.
     */
    private var settings = VideoSettings(
        isCameraEnabled = true,
        isMicrophoneEnabled = true,
        cameraSource = CameraState.CameraFacing.FRONT_CAMERA
    )

    /**
     * Registered as a property initializer so the registration happens before the activity is
     * started, as the result API requires.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the user granted the overlay permission in system settings, back handling runs
            // again and now takes the thumbnail path; if not, the call stays on screen.
            if (Settings.canDrawOverlays(this)) {
                onBackPressed()
            }
        }

    private fun initClickListeners() {
        log(VERBOSE, "initClickListeners")
        // ASPECT_FIT scales each frame to fit inside the view, keeping all of the picture instead
        // of cropping it.
        binding.quavitroSdkPrimaryVideoView.videoScaleType = VideoScaleType.ASPECT_FIT
        binding.quavitroSdkThumbnailVideoView.videoScaleType = VideoScaleType.ASPECT_FIT

        binding.run {
            frameLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
            // Clips the thumbnail frame to the outline of its background shape.
            frameLayout.clipToOutline = true

            //Change camera source
            this.fourthButton.setOnClickListener { view -> this@VideoActivity.onSwitchCameraClicked(view) }

            //Change video mute state
            this.thirdButton.setOnClickListener { view -> this@VideoActivity.onVideoToggleClicked(view) }

            //Change audio state
            this.firstButton.setOnClickListener { view -> this@VideoActivity.onAudioToggleClicked(view) }

            //Leave the room
            this.secondButton.setOnClickListener { view -> this@VideoActivity.onLeaveClicked(view) }

            //Close the window
            this.fifthButton.setOnClickListener { view -> this@VideoActivity.onCloseClicked(view) }

            //Show/Hide micro and video buttons
            this.controlsLayout.setOnClickListener { view -> this@VideoActivity.onThumbnailClicked(view) }
        }
    }

    private fun onSwitchCameraClicked(view: View) {
        // Flips between the two facings: FRONT becomes BACK, and BACK or null becomes FRONT.
        settings.cameraSource = if (settings.cameraSource == CameraState.CameraFacing.FRONT_CAMERA) {
            CameraState.CameraFacing.BACK_CAMERA
        } else {
            CameraState.CameraFacing.FRONT_CAMERA
        }
        postEvent(SwitchCameraEvent(settings.cameraSource ?: CameraState.CameraFacing.FRONT_CAMERA))
    }

    private fun onVideoToggleClicked(view: View) {
        // The local flag is flipped first, so the button redraw and the posted event both use the
        // new value.
        settings.isCameraEnabled = !settings.isCameraEnabled
        updateCameraButton(settings.isCameraEnabled)
        if (settings.isCameraEnabled) {
            postEvent(EnableCameraEvent(true))
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.CameraEnabled.INSTANCE)
        } else {
            postEvent(EnableCameraEvent(false))
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.CameraDisabled.INSTANCE)
        }
    }

    private fun onAudioToggleClicked(view: View) {
        // Muting updates both the control button and the thumbnail frame, then reports the new
        // state on the bus.
        settings.isMicrophoneEnabled = !settings.isMicrophoneEnabled
        updateMicrophoneButton(settings.isMicrophoneEnabled)
        updateThumbnailMicrophone(settings.isMicrophoneEnabled)
        if (settings.isMicrophoneEnabled) {
            postEvent(EnableMicEvent(true))
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.MicroEnabled.INSTANCE)
        } else {
            postEvent(EnableMicEvent(false))
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.MicroDisabled.INSTANCE)
        }
    }

    private fun onLeaveClicked(view: View) {
        val conversationId = credentials?.conversationId
            ?: throw NullPointerException("The video credentials are null")
        // Confirmation is asked for only when the stored state says the agent has joined;
        // otherwise the call ends at once.
        if (ConversationVideoState.parse(conversationId).agentJoined) {
            confirmHangUp()
        } else {
            hangUp()
        }
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    private fun onThumbnailClicked(view: View) {
        // Passing the current visibility flips the control group: shown becomes hidden, anything
        // else becomes shown.
        toggleButtonGroupVisibility(binding.group.visibility)
    }

    /**
     * Reduces the call to a floating thumbnail, asking for the overlay permission first if needed
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        log(VERBOSE, "onBackPressed")
        // Without the overlay permission, the system settings page for this package is opened and
        // the result comes back to overlayPermissionLauncher.
        if (!Settings.canDrawOverlays(this)) {
            val videoAlertIntent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            overlayPermissionLauncher.launch(videoAlertIntent)
        } else {
            // Hands the current credentials and settings to the thumbnail service so it continues
            // with the same camera and mic choices, then closes this screen.
            ThumbnailVideoService.Starter.start(this, credentials!!, settings)
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxReduced.INSTANCE)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log(VERBOSE, "onCreate")
        super.onCreate(savedInstanceState)
        // Missing credentials throw here, so the screen cannot run without them.
        credentials = intent.getParcelableExtra(credentialsExtraKey)
            ?: throw NullPointerException("The video credentials are null")

        // Settings from the intent replace the defaults only when present.
        intent.getParcelableExtra<VideoSettings?>(settingsExtraKey)?.let {
            settings = it
        }

        this.binding = CallControlsBinding.inflate(layoutInflater)

        setContentView(binding.rootLayout)

        // Listeners are attached before any collector starts, so binding is already initialized
        // when they fire.
        initClickListeners()
        log(VERBOSE, "initEvents")
        // Each subscription watches one event type and is kept through registerJob.
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<RemoteVideoTrackRemovedEvent>().collect {
                showRemoteVideoView(false)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<RemoteVideoTrackEvent>().collect { event ->
                updateRemoteVideoView(event.isVisible, event.isMirrored, event.rotation)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<LocalVideoTrackEvent>().collect { event ->
                showThumbnailVideoView(event.isVisible)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<CameraAvailabilityEvent>().collect { event ->
                enableCameraSwitch(event.hasSeveralCameras)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<AgentConnectionEvent>().collect { event ->
                showDisconnectedLayout(event.isDisconnected)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<WaitingForAgentEvent>().collect { event ->
                showWaitingIndicator(event.isWaiting)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoCallEndedEvent>().collect {
                hangUp()
            }
        })
        // Join and hang-up notices from the agent are saved straight into the stored conversation
        // state.
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<AgentJoinedEvent>().collect {
                updateVideoState(agentJoined = true)
            }
        })
        registerJob(QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<AgentHungUpEvent>().collect {
                updateVideoState(agentHungUp = true)
            }
        })
        // The initial control state is drawn from settings, which came either from the intent or
        // from the defaults.
        showRemoteVideoView(true)
        updateCameraButton(settings.isCameraEnabled)
        updateMicrophoneButton(settings.isMicrophoneEnabled)
        updateThumbnailMicrophone(settings.isMicrophoneEnabled)
        val conversationId = credentials?.conversationId
            ?: throw NullPointerException("The video credentials are null")
        // On reopening a conversation whose agent already hung up, the disconnected layout is
        // shown and the waiting indicator is hidden.
        if (ConversationVideoState.parse(conversationId).agentHungUp) {
            showDisconnectedLayout(true)
            binding.imageButton.visibility = View.GONE
        }
        // Posted last, once the views are inflated and the collectors are running, so the video
        // views and settings are handed over together.
        postEvent(
            VideoLayout(binding.quavitroSdkPrimaryVideoView, binding.quavitroSdkThumbnailVideoView, settings)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        log(VERBOSE, "onDestroy")
        cancelScopeJobs()
    }

    override fun onResume() {
        super.onResume()
        log(VERBOSE, "onResume")
        // Flips the control group on each resume; with the group visible, a resume hides it.
        toggleButtonGroupVisibility(binding.group.visibility)
    }

    // Keeps the event bus job under this class name
    private fun registerJob(job: Job) {
        // The class's fully qualified name is the key, so all collectors from this screen are kept
        // in one list.
        val caller = VideoActivity::class.java.name
        // The first job creates the list and later jobs are appended; a second instance adds to
        // the same list.
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(job)
        } else {
            EventBus.handlers[caller]?.add(job)
        }
    }

    private fun showRemoteVideoView(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // INVISIBLE keeps the view's layout space, so the layout does not shift when the
            // remote video goes away.
            binding.quavitroSdkPrimaryVideoView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun updateRemoteVideoView(show: Boolean, mirror: Boolean, rotation: Int) {
        QuaviTroSDK.uiSdkScope {
            binding.quavitroSdkPrimaryVideoView.visibility = if (show) View.VISIBLE else View.INVISIBLE
            binding.quavitroSdkPrimaryVideoView.mirror = mirror
            // The track rotation arrives as an Int and is applied as view rotation in degrees, for
            // example 90 becomes 90f.
            binding.quavitroSdkPrimaryVideoView.rotation = rotation.toFloat()
        }
    }

    private fun showThumbnailVideoView(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            binding.quavitroSdkThumbnailVideoView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun enableCameraSwitch(isEnabled: Boolean) {
        QuaviTroSDK.uiSdkScope {
            binding.fourthButton.isEnabled = isEnabled
        }
    }

    private fun showDisconnectedLayout(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // While the agent is disconnected, the mic and camera toggles cannot be pressed.
            binding.firstButton.isEnabled = !show
            binding.thirdButton.isEnabled = !show
            DisconnectedLayoutShower(show, this@VideoActivity)(this)
        }
    }

    private fun showWaitingIndicator(show: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // GONE, not INVISIBLE, so the indicator takes no space once waiting ends.
            binding.imageButton.visibility = if (show) View.VISIBLE else View.GONE
            OperatorJoinNotifier(show, this@VideoActivity)(this)
        }
    }

    /**
     * The info overlay over the call, with its message; minimized, it shows its progress as well.
     */
    internal fun showInfoLayout(show: Boolean, isMinimized: Boolean, message: Int) {
        showVideoEmptyLayout(QuaviTroSDK.sdkScope, show, isMinimized, message)
    }

    private fun updateCameraButton(isEnabled: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // Selected means off: a disabled camera shows its button in the selected state.
            binding.thirdButton.isSelected = !isEnabled
            CameraButtonRefresher(isEnabled, this@VideoActivity)(this)
        }
    }

    private fun updateMicrophoneButton(isEnabled: Boolean) {
        QuaviTroSDK.uiSdkScope {
            binding.firstButton.isSelected = !isEnabled
            MicButtonRefresher(isEnabled, this@VideoActivity)(this)
        }
    }

    private fun updateThumbnailMicrophone(isEnabled: Boolean) {
        QuaviTroSDK.uiSdkScope {
            // The thumbnail frame is activated while the microphone is muted.
            binding.frameLayout.isActivated = !isEnabled
        }
    }

    private fun toggleButtonGroupVisibility(visibility: Int) {
        QuaviTroSDK.uiSdkScope {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.controlsLayout)
            constraintSet.setVisibility(
                binding.group.id,
                if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            )
            applyConstraintSet(constraintSet)
        }
    }

    internal fun applyConstraintSet(constraintSet: ConstraintSet) {
        val transition = AutoTransition()
        transition.duration = 200L
        // beginDelayedTransition must come before applyTo so the constraint change animates over
        // 200 ms instead of jumping.
        TransitionManager.beginDelayedTransition(binding.controlsLayout, transition)
        constraintSet.applyTo(binding.controlsLayout)
    }

    private fun confirmHangUp() {
        QuaviTroSDK.uiSdkScope { confirmHangUp(this) }
    }

    internal fun hangUp() {
        log(VERBOSE, "hangUp", null)
        // Missing credentials throw here as well, before any event is posted.
        val parsedVideoState = ConversationVideoState.parse(
            credentials?.conversationId ?: throw NullPointerException("The video credentials are null")
        )
        // Once the agent has hung up, the stored state for this conversation is removed.
        if (parsedVideoState.agentHungUp) {
            credentials?.let { credentials ->
                EncryptedPreferenceStore.remove(credentials.conversationId)
            }
        }
        (credentials?.conversationId ?: throw NullPointerException("The video credentials are null")).let { conversationId ->
            if (ConversationVideoState.parse(conversationId).agentJoined) {
                // The visitor's hang-up is recorded only when an agent had joined.
                updateVideoState(visitorHungUp = true)
            }
            // Both events carry the credentials' extra token, which may be null.
            postEvent(VideoCredentialsEvent(credentials?.extraToken))
            // The chat tells the operator: the escalation's call, or the video conversation's.
            postEvent(VideoCallEvent.HungUp(credentials?.extraToken, "hungUp"))
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxClosed.INSTANCE)
            finish()
        }
    }

    fun updateVideoState(visitorJoined: Boolean? = null, agentJoined: Boolean? = null, visitorHungUp: Boolean? = null, agentHungUp: Boolean? = null) {
        log(VERBOSE, "updateVideoState visitorJoined=$visitorJoined agentJoined=$agentJoined visitorHungUp=$visitorHungUp agentHungUp=$agentHungUp")
        // Null arguments leave their field unchanged. For example, updateVideoState(agentJoined =
        // true) sets only agentJoined and writes back the other flags as parsed. Without
        // credentials, nothing is written.
        this@VideoActivity.credentials?.conversationId?.let { conversationId ->
            val videoState = ConversationVideoState.parse(conversationId)
            visitorJoined?.let { videoState.visitorJoined = it }
            agentJoined?.let { videoState.agentJoined = it }
            visitorHungUp?.let { videoState.visitorHungUp = it }
            agentHungUp?.let { videoState.agentHungUp = it }
            EncryptedPreferenceStore.writeString(conversationId, videoState.describe())
        }
    }

}
