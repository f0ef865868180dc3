/*
 * Hosts a video session as an unbound Android service. start puts the credentials in an intent
 * extra, and onStartCommand builds a VideoController from them. onDestroy or onTaskRemoved
 * releases the controller. onCreate subscribes to the public event bus, so a later credentials
 * event or stop event stops the service. A companion flag records whether a session is running.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import app.chatbox.ui.EventBus
import app.chatbox.ui.cancelScopeJobs
import kotlinx.coroutines.flow.filter
import sdk.graylog.log
import video.VideoController
import video.VideoCredentialsEvent
import video.VideoStopEvent

class VideoService : Service() {

  /**
   * Set only in onStartCommand when the extra holds credentials. While it is null, the release
   * calls are skipped.
   */
  private var videoSession: VideoController? = null

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()

    log(
      Logger.Level.VERBOSE,
      "onCreate"
    )

    // Both subscriptions use the same class name as key, so their jobs end up in one handlers
    // list.
    val credentialsCaller = VideoService::class.java.name
    val credentialsJob = QuaviTroSDK.eventBusScope {
      EventBus
        .getPublicEvents()
        .filter { it is VideoCredentialsEvent }
        .collect {
          // Any credentials event that arrives after creation stops this service.
          stopSelf()
        }
    }
    // Jobs are kept per caller so that they can be cancelled together
    if (EventBus.handlers[credentialsCaller] == null) {
      EventBus.handlers[credentialsCaller] = mutableListOf(credentialsJob)
    } else {
      EventBus.handlers.getValue(credentialsCaller).add(credentialsJob)
    }

    val stopCaller = VideoService::class.java.name
    val stopJob = QuaviTroSDK.eventBusScope {
      EventBus
        .getPublicEvents()
        .filter { it is VideoStopEvent }
        .collect {
          this@VideoService.stopSelf()
        }
    }
    // Appends to the list made for the credentials job above instead of replacing it.
    if (EventBus.handlers[stopCaller] == null) {
      EventBus.handlers[stopCaller] = mutableListOf(stopJob)
    } else {
      EventBus.handlers.getValue(stopCaller).add(stopJob)
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    log(
      Logger.Level.VERBOSE,
      "onDestroy",
      null
    )

    log(
      Logger.Level.VERBOSE,
      "release",
      null
    )
    // isRunning lives in the companion object, so every instance in the process shares it.
    isRunning = false
    videoSession?.release()

    cancelScopeJobs()
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    super.onTaskRemoved(rootIntent)

    log(
      Logger.Level.VERBOSE,
      "onTaskRemoved",
      null
    )

    log(
      Logger.Level.VERBOSE,
      "release",
      null
    )

    isRunning = false

    videoSession?.release()

    cancelScopeJobs()
  }

  override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

    log(
      Logger.Level.VERBOSE,
      "onStartCommand"
    )

    // Get and store the video credentials
    intent.getParcelableExtra<VideoCredentials>(credentialsExtraKey)?.let {
      // The extra is read under the same key that start writes it with.
      videoSession = VideoController(this, it)
    } ?: kotlin.run {
      log(
        Logger.Level.ERROR,
        "The video credentials are null"
      )
      // Without credentials there is no session to host, so the service stops itself.
      stopSelf()
    }

    isRunning = true

    // With START_NOT_STICKY, the system does not recreate the service after killing it unless
    // start is called again.
    return START_NOT_STICKY
  }

  companion object {

    private val credentialsExtraKey: String = "VideoService.VIDEO_CREDENTIALS_EXTRA"

    private var isRunning: Boolean = false

    const val NO_FLAGS = 0

    /**
     * The credentials travel as a Parcelable extra and are read back in onStartCommand.
     */
    fun start(context: VideoLobbyActivity, credentials: VideoCredentials) {

      val startIntent = Intent(context, VideoService::class.java)

      // Put video credentials extra
      startIntent.putExtra(credentialsExtraKey, credentials)

      context.startService(startIntent)

    }

    /**
     * Returns the shared companion flag, so it reflects the latest start or teardown of any
     * instance.
     */
    fun isServiceRunning(): Boolean {
      return isRunning
    }

  }
}
