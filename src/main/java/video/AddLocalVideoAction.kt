/*
 * Shows the local camera track mirrored in the controller's remoteVideoView and makes that view
 * visible; when that view is null nothing happens.
 */
package video

import android.view.View
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

internal class AddLocalVideoAction(private val controller: VideoController) {

    fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "addLocalVideo")
        controller.remoteVideoView?.let { view ->
            view.setMirror(true)
            // With no local track the view is still mirrored and made visible, but nothing is
            // drawn into it.
            controller.localVideoTrack?.addSink(view)
            view.visibility = View.VISIBLE
        }
    }
}
