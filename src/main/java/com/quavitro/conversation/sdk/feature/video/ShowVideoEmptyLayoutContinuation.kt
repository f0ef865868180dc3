/*
 * Sets the visibility of the overlay and the progress bar separately, and can also replace the
 * title text with a string resource.
 */
package com.quavitro.conversation.sdk.feature.video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import kotlinx.coroutines.CoroutineScope

internal fun VideoActivity.showVideoEmptyLayout(
    scope: CoroutineScope,
    visible: Boolean,
    showProgress: Boolean,
    emptyMessageRes: Int
) {
    scope.log(Logger.Level.VERBOSE, "showVideoEmptyLayout $visible $showProgress")
    binding.overlayLayout.visibility = if (visible) View.VISIBLE else View.GONE
    binding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE

    // -1 keeps the current message
    if (emptyMessageRes != -1) {
        // setText with an Int treats it as a string resource id, so any value other than -1 must
        // be a valid resource.
        binding.titleText.setText(emptyMessageRes)
    }
}
