/*
 * Shows or hides the background shown when remote video is disabled, by passing the request on to
 * the activity's video settings update.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

fun CoroutineScope.showRemoteVideoDisabledLayout(show: Boolean, activity: VideoActivity) {
  log(
    Logger.Level.VERBOSE,
    "showRemoteVideoDisabledLayout $show"
  )

  // When show is false, -1 is passed instead of a resource id.
  val backgroundResId = if (show) {
    SdkResources.Ids.remoteVideoDisabled
  } else {
    -1
  }

  activity.run {
    updateVideoSettings(show, false, backgroundResId)
  }

}
