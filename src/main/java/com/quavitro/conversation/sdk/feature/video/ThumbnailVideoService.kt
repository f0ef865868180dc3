/*
 * A started service that shows a draggable floating video thumbnail. Starter packs credentials and
 * settings into an intent. onStartCommand stores them and starts video in the thumbnail. Tapping
 * the thumbnail opens the chatbox and the full video screen with the stored values, then stops the
 * service. Two event-bus jobs also stop it when a VideoCredentialsEvent or VideoStopEvent arrives,
 * and onDestroy releases the thumbnail and cancels those jobs.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.chatbox.ObjectLookup
import app.chatbox.ui.EventBus
import app.chatbox.ui.cancelScopeJobs
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import sdk.graylog.log
import sdk.graylog.logWithSource
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import video.CameraState
import video.DraggableVideoThumbnail
import video.VideoCredentialsEvent
import video.VideoStopEvent

internal class ThumbnailVideoService : Service() {
    /**
     * Assigned only in onStartCommand, which must run before the thumbnail is tapped, because the
     * tap handler unwraps it with !!.
     */
    private var credentials: VideoCredentials? = null
    /**
     * These defaults stay in effect whenever the start intent has no settings extra.
     */
    private var settings: VideoSettings = VideoSettings(
        isCameraEnabled = true,
        isMicrophoneEnabled = true,
        cameraSource = CameraState.CameraFacing.FRONT_CAMERA
    )

    /**
     * Created in onCreate and released in onDestroy.
     */
    private var floatingButton: DraggableVideoThumbnail? = null

    override fun onBind(intent: Intent?): IBinder? {
        // The service is only started, never bound, so binding returns no binder.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        log(Logger.Level.VERBOSE, "onCreate")
        floatingButton = DraggableVideoThumbnail(this) {
            // The chatbox starts before the video activity, which opens in a new task. The service
            // then tracks the open and stops itself, which leads to onDestroy releasing the
            // thumbnail.
            ChatboxActivity.Starter.start(this)
            VideoActivity.Starter.start(
                context = this,
                credentials = credentials!!,
                settings = settings,
                newTask = true,
            )
            AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.VideoBoxEvent.VideoBoxOpened.INSTANCE)
            stopSelf()
        }
        // Stop the service when either event is received, registering each job under the caller's name
        val credentialsCaller = ThumbnailVideoService::class.java.name
        // The job is stored under this class name, and onDestroy calls cancelScopeJobs().
        val credentialsJob: Job = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoCredentialsEvent>().collect { stopSelf() }
        }
        // With no list under this key, a new one holding the job is stored. Otherwise the job is
        // appended to the list that ObjectLookup.lookup returns for the key.
        if (EventBus.handlers[credentialsCaller] == null) {
            EventBus.handlers[credentialsCaller] = mutableListOf(credentialsJob)
        } else {
            (ObjectLookup.lookup(credentialsCaller) as MutableList<Job>).add(credentialsJob)
        }
        // This key equals credentialsCaller, so the credentials job was just stored under it, and
        // this job takes the append branch.
        val stopCaller = ThumbnailVideoService::class.java.name
        val stopJob: Job = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoStopEvent>().collect { stopSelf() }
        }
        if (EventBus.handlers[stopCaller] == null) {
            EventBus.handlers[stopCaller] = mutableListOf(stopJob)
        } else {
            (ObjectLookup.lookup(stopCaller) as MutableList<Job>).add(stopJob)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logWithSource(Logger.Level.VERBOSE, "onDestroy", null)
        // The call is null-safe, and the thumbnail is released before the event jobs are
        // cancelled.
        floatingButton?.release()
        cancelScopeJobs()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        log(Logger.Level.VERBOSE, "onStartCommand")
        // A missing credentials extra throws and fails the start. The settings extra is optional
        // and otherwise keeps the current settings.
        credentials = intent.getParcelableExtra(CREDENTIALS_EXTRA_KEY)
            ?: throw NullPointerException("The credentials are null")
        intent.getParcelableExtra<VideoSettings>(SETTINGS_EXTRA_KEY)?.let { settings = it }
        // onCreate runs before the first onStartCommand, so the thumbnail exists here. Each
        // repeated start overwrites the credentials and calls startVideo again.
        floatingButton?.startVideo(settings)
        return super.onStartCommand(intent, flags, startId)
    }

    object Starter {
        /**
         * Open a floating video chat
         * @param context current context
         * @param credentials credentials to start the video
         * @param settings settings with which the video will be started
         */
        fun start(
            context: Context,
            credentials: VideoCredentials,
            settings: VideoSettings,
        ) {
            // If the service is already running, only onStartCommand runs again, with the new
            // extras.
            Intent(context, ThumbnailVideoService::class.java).apply {
                putExtra(CREDENTIALS_EXTRA_KEY, credentials)
                putExtra(SETTINGS_EXTRA_KEY, settings)
            }.also { context.startService(it) }
        }
    }

    companion object {
        /**
         * Prefixing with the class's simple name keeps these keys apart from other intent extras.
         */
        private val CREDENTIALS_EXTRA_KEY = "${ThumbnailVideoService::class.java.simpleName}.VIDEO_CREDENTIALS_EXTRA"
        private val SETTINGS_EXTRA_KEY = "${ThumbnailVideoService::class.java.simpleName}.VIDEO_SETTINGS_EXTRA"
    }
}
