/*
 * Watches the public event flow and clears the lobby activity's actionInProgress flag each time a
 * LobbyEvent arrives.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import kotlinx.coroutines.flow.filterIsInstance

internal class LobbyCloseCoroutine(private val activity: VideoLobbyActivity) {
    suspend fun execute() {
        EventBus.getPublicEvents()
            .filterIsInstance<LobbyEvent>()
            .collect {
                activity.actionInProgress = false
            }
    }
}
