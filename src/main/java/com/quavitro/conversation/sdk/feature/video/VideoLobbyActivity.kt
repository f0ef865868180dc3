/*
 * Shows a lobby where the visitor previews their camera, turns the microphone and video on or off,
 * and then asks for a call or leaves. onCreate reads an optional correlation id from the launching
 * intent, tries to set up a camera, wires the buttons, starts two coroutine jobs on the SDK
 * event-bus scope and then calls refreshPermissions. refreshPermissions checks the camera and
 * microphone permissions, shows or hides controls, and rebuilds the local tracks only when both
 * are granted. Once a call is requested, actionInProgress blocks the toggles, the camera switch,
 * leaving and any second request.
 */
package com.quavitro.conversation.sdk.feature.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import app.chatbox.ui.EventBus
import app.chatbox.ui.cancelScopeJobs
import app.chatbox.ui.postEvent
import app.chatbox.ui.setImageAndTints
import app.ui.binding.CallViewBinding
import kotlinx.coroutines.Job
import sdk.graylog.log
import sdk.graylog.logWithSource
import app.chatbox.ObjectLookup
import tracking.AnalyticsEvent.ConversationEvent.VideoBoxEvent
import tracking.AnalyticsTracker
import video.CameraState
import video.CorrelationId
import video.RequestCall
import video.LobbyCloseCoroutine
import video.LobbyEventsCoroutine

class VideoLobbyActivity : AppCompatActivity() {

    /**
     * Null when the activity was opened through start(). It is posted on leave only if it is
     * neither null nor blank, but it goes into RequestCall as it is.
     */
    private var correlationId: String? = null

    /**
     * Both tracks are replaced on every permitted refresh and set to null by releaseTracks. They
     * stay null while either permission is missing.
     */
    internal var audioTrack: LocalAudioTrack? = null
    internal var videoTrack: LocalVideoTrack? = null
    /**
     * Null when the CameraState constructor threw NullPointerException. In that case no video
     * track is ever created.
     */
    internal var cameraCapturer: CameraState? = null
    private lateinit var binding: CallViewBinding
    /**
     * Set to true only in onRequestCallClick, and this class never resets it.
     */
    internal var actionInProgress: Boolean = false


    /**
     * Registered during construction so the launcher exists before the activity starts.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }

    /**
     * Flips the track first, then reads isEnabled back so the icon matches the track's actual
     * state. For example, turning off an enabled track shows micOff with the off tint on a white
     * background. Nothing happens while audioTrack is null.
     */
    private fun toggleAudio(view: View) {
        if (!actionInProgress) {
            audioTrack?.let {
                it.enable(!it.isEnabled)
                // Only fifthButton routes here, so the view is expected to be an ImageButton.
                val imageButton = view as ImageButton
                val isEnabled = it.isEnabled
                imageButton.setImageAndTints(
                    if (isEnabled) SdkResources.drawable.micOn else SdkResources.drawable.micOff,
                    resources.getColor(if (isEnabled) SdkResources.color.toggleOnTint else SdkResources.color.toggleOffTint),
                    if (isEnabled) resources.getColor(SdkResources.color.toggleOnBackground) else Color.WHITE
                )
            }
        }
    }

    /**
     * Same flow as toggleAudio, but for the camera track on secondButton.
     */
    private fun toggleVideo(view: View) {
        if (!actionInProgress) {
            videoTrack?.let {
                it.enable(!it.isEnabled)
                val imageButton = view as ImageButton
                val isEnabled = it.isEnabled
                imageButton.setImageAndTints(
                    if (isEnabled) SdkResources.drawable.videoOn else SdkResources.drawable.videoOff,
                    resources.getColor(if (isEnabled) SdkResources.color.toggleOnTint else SdkResources.color.toggleOffTint),
                    if (isEnabled) resources.getColor(SdkResources.color.toggleOnBackground) else Color.WHITE
                )
            }
        }
    }

    /**
     * Runs on create and after every permission result, and records analytics for both permissions
     * each time.
     */
    private fun refreshPermissions() {
        log(Logger.Level.VERBOSE, "refresh")
        val isCameraAllowed = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val isMicAllowed = ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        if (isCameraAllowed) {
            AnalyticsTracker.track(VideoBoxEvent.VideoPermissionVideoGranted.INSTANCE)
        } else {
            AnalyticsTracker.track(VideoBoxEvent.VideoPermissionVideoRefused.INSTANCE)
        }
        if (isMicAllowed) {
            AnalyticsTracker.track(VideoBoxEvent.VisitorMicroCapability.INSTANCE)
            AnalyticsTracker.track(VideoBoxEvent.AudioPermissionGranted.INSTANCE)
        } else {
            AnalyticsTracker.track(VideoBoxEvent.AudioPermissionRefused.INSTANCE)
        }

        // Both permissions are required. With the camera granted but the microphone refused, the
        // footer shows, the camera, video and audio buttons are hidden, request and leave are
        // disabled, and no tracks are built.
        val isAllowed = isCameraAllowed && isMicAllowed
        binding.footerLayout.visibility = if (isAllowed) View.GONE else View.VISIBLE
        binding.firstButton.visibility = if (isAllowed) View.VISIBLE else View.GONE
        binding.secondButton.visibility = if (isAllowed) View.VISIBLE else View.GONE
        binding.thirdButton.isEnabled = isAllowed
        binding.fourthButton.isEnabled = isAllowed
        binding.fifthButton.visibility = if (isAllowed) View.VISIBLE else View.GONE

        if (!isAllowed) {
            return
        }

        // Detaches the preview before the old track is released, then builds fresh tracks, so
        // repeated refreshes never leave a released track attached.
        videoTrack?.removeSink(binding.videoView)
        releaseTracks()
        audioTrack = LocalAudioTrack.create(this, true)

        // Skipped when there is no camera. videoTrack then stays null and addSink below does
        // nothing.
        cameraCapturer?.run {
            videoTrack = LocalVideoTrack.create(this@VideoLobbyActivity, true, this.videoCapturer)
        }

        binding.videoView.apply {
            // Every refresh resets mirroring to true, whatever facing the last switch left.
            mirror = true
            videoTrack?.addSink(this)
        }
    }

    private fun requestPermissions(view: View) {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    /**
     * Ignores the returned map and re-reads the real permission state.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) = refreshPermissions()

    /**
     * Posts the correlation event before the tracks are released and the activity is finished.
     */
    private fun onLeaveClick(view: View) {
        if (!actionInProgress) {
            if (!correlationId.isNullOrBlank()) {
                this@VideoLobbyActivity.postEvent(CorrelationId(correlationId!!))
            }
            releaseTracks()
            finish()
        }
    }

    private fun onRequestCallClick(view: View) {
        if (!actionInProgress) {
            // Set before posting, so repeated taps send only one RequestCall.
            actionInProgress = true
            postEvent(RequestCall(correlationId))
        }
    }

    private fun initClickListeners() {
        log(Logger.Level.VERBOSE, "initClickListeners")
        binding.textView.setOnClickListener { requestPermissions(it) }
        binding.firstButton.setOnClickListener { onSwitchCameraClick(it) }
        binding.secondButton.setOnClickListener { toggleVideo(it) }
        binding.fifthButton.setOnClickListener { toggleAudio(it) }
        binding.thirdButton.setOnClickListener { onRequestCallClick(it) }
        binding.fourthButton.setOnClickListener { onLeaveClick(it) }
    }

    /**
     * Can be called more than once. After the first call both fields are null, so a later call
     * only logs. Leaving leads to a second call from onDestroy.
     */
    internal fun releaseTracks() {
        log(Logger.Level.VERBOSE, "releaseTracks")
        audioTrack?.release()
        audioTrack = null
        videoTrack?.release()
        videoTrack = null
    }

    private fun onSwitchCameraClick(view: View) {
        if (!actionInProgress) {
            cameraCapturer?.switchCamera()
            // After a switch, mirroring is on only when facing reports BACK_CAMERA.
            binding.videoView.mirror = cameraCapturer?.facing == CameraState.CameraFacing.BACK_CAMERA
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(Logger.Level.VERBOSE, "onCreate")
        binding = CallViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        correlationId = intent.getStringExtra(escalationCorrelationIdKey)

        // Only NullPointerException is treated as having no camera. Other exceptions from the
        // constructor still propagate.
        try {
            cameraCapturer = CameraState(this)
            AnalyticsTracker.track(VideoBoxEvent.VisitorCameraCapability.INSTANCE)
        } catch (e: NullPointerException) {
            logWithSource(Logger.Level.WARNING, "Can't find any camera", e)
        }

        initClickListeners()
        log(Logger.Level.VERBOSE, "initEvents")

        // Jobs are stored per caller so that they can be cancelled in onDestroy
        val caller = VideoLobbyActivity::class.java.name
        // Credentials mean the call was picked up: it starts from this lobby.
        val callStartedJob = QuaviTroSDK.eventBusScope { LobbyEventsCoroutine(this@VideoLobbyActivity).execute() }
        // The first job for a key creates the list, and later jobs are added to the existing one.
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(callStartedJob)
        } else {
            (ObjectLookup.lookup(caller) as MutableList<Job>).add(callStartedJob)
        }

        // The name is the same as caller, so callRefusedJob goes into the same list as
        // callStartedJob.
        val otherCaller = VideoLobbyActivity::class.java.name
        val callRefusedJob = QuaviTroSDK.eventBusScope { LobbyCloseCoroutine(this@VideoLobbyActivity).execute() }
        if (EventBus.handlers[otherCaller] == null) {
            EventBus.handlers[otherCaller] = mutableListOf(callRefusedJob)
        } else {
            (ObjectLookup.lookup(otherCaller) as MutableList<Job>).add(callRefusedJob)
        }

        // Called last because it needs binding, and it needs cameraCapturer to build the video
        // track.
        refreshPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy")
        releaseTracks()
        // Releases the tracks before the event-bus jobs are cancelled.
        cancelScopeJobs()
    }

    companion object {
        /**
         * Built from the simple class name. The same key is used for writing the extra and for
         * reading it in onCreate.
         */
        private val escalationCorrelationIdKey =
            VideoLobbyActivity::class.java.simpleName + ".ESCALATION_CORRELATION_ID"

        /**
         * Passes a null id, so onCreate reads null and no CorrelationId is posted on leave.
         */
        fun start(context: Context) {
            startWithCorrelationId(context, null)
        }

        fun startWithCorrelationId(context: Context, correlationId: String?) {
            val intent = Intent(context, VideoLobbyActivity::class.java)
            // The extra is stored even when it is null.
            intent.putExtra(escalationCorrelationIdKey, correlationId)
            context.startActivity(intent)
        }
    }
}
