/*
 * Restyles the third button of the activity's binding to show the camera as on or off, and enables
 * the fourth button only while the camera is on.
 */
package com.quavitro.conversation.sdk.feature.video

import android.graphics.Color
import app.chatbox.ui.setImageAndTints
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

class CameraButtonRefresher(private val enabled: Boolean, private val activity: VideoActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "refreshCameraButton $enabled")
        val iconRes = if (enabled) SdkResources.drawable.videoOn else SdkResources.drawable.videoOff
        val colorRes = if (enabled) SdkResources.color.toggleOnTint else SdkResources.color.toggleOffTint
        // Alpha 77 of 255 is about 30 percent, so the on state gets a translucent white backing,
        // while the off state gets opaque white.
        val backgroundColor = if (enabled) Color.argb(77, 255, 255, 255) else Color.WHITE
        activity.binding.thirdButton.setImageAndTints(
            iconRes,
            activity.resources.getColor(colorRes),
            backgroundColor
        )
        activity.binding.fourthButton.isEnabled = enabled
    }
}
