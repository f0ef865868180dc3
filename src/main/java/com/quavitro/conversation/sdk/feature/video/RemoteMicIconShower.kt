/*
 * Toggles the visibility of the activity's imageButton to match the remote microphone icon state.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

class RemoteMicIconShower(private val enabled: Boolean, private val activity: VideoActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "showRemoteMicIcon $enabled")
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        activity.binding.imageButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
