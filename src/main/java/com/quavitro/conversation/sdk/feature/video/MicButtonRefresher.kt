/*
 * Restyles the activity's first button to show the microphone as on or off, using the same icon,
 * tint and background scheme as the camera button.
 */
package com.quavitro.conversation.sdk.feature.video

import android.graphics.Color
import app.chatbox.ui.setImageAndTints
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

class MicButtonRefresher(private val enabled: Boolean, private val activity: VideoActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "refreshMicButton $enabled")
        val iconRes = if (enabled) SdkResources.drawable.micOn else SdkResources.drawable.micOff
        val colorRes = if (enabled) SdkResources.color.toggleOnTint else SdkResources.color.toggleOffTint
        // Alpha 77 of 255 is roughly 30 percent, giving translucent white when on and opaque white
        // when off.
        val backgroundColor = if (enabled) Color.argb(77, 255, 255, 255) else Color.WHITE
        activity.binding.firstButton.setImageAndTints(
            iconRes,
            activity.resources.getColor(colorRes),
            backgroundColor
        )
    }
}
