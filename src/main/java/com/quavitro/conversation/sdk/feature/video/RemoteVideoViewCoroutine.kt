/*
 * Switches the activity's primary video view between VISIBLE and GONE according to show.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

fun CoroutineScope.showRemoteVideoView(show: Boolean, activity: VideoActivity) {
  log(
    Logger.Level.VERBOSE,
    "showRemoteVideoView $show"
  )

  activity.binding.quavitroSdkPrimaryVideoView.apply {
    visibility = if (show) {
      View.VISIBLE
    } else {
      // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
      View.GONE
    }
  }

}
