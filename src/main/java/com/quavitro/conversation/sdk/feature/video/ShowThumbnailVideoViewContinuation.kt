/*
 * Shows or hides the activity's content layout and logs each change at verbose level.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import kotlinx.coroutines.CoroutineScope

private fun VideoActivity.showThumbnailVideoView(
    scope: CoroutineScope,
    visible: Boolean
) {
    scope.log(Logger.Level.VERBOSE, "showThumbnailVideoView $visible")
    // GONE rather than INVISIBLE, so the hidden layout takes no space.
    binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
}
