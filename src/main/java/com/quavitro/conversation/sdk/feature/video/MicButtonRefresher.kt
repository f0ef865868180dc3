package com.quavitro.conversation.sdk.feature.video

import android.graphics.Color
import app.chatbox.ui.ImageButtonUtils
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

class MicButtonRefresher(private val enabled: Boolean, private val activity: VideoActivity) {

    /**
     * No other control's enabled state follows the mic here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "refreshMicButton $enabled")
        val iconRes = if (enabled) SdkResources.Drawables.micOn else SdkResources.Drawables.micOff
        val colorRes = if (enabled) SdkResources.Colors.buttonActive else SdkResources.Colors.buttonInactive
        // Alpha 77 of 255 (about 30%) white when on, opaque white when off; keep in step with the
        // camera button.
        val backgroundColor = if (enabled) Color.argb(77, 255, 255, 255) else Color.WHITE
        ImageButtonUtils.setImageAndTints(
            activity.binding.quavitroSdkMic,
            iconRes,
            activity.resources.getColor(colorRes),
            backgroundColor
        )
    }
}
