/*
 * Watches the public event flow for CredentialsEvent values and, for each one, runs
 * StartVideoCoroutine against the lobby activity inside the SDK's UI scope.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import kotlinx.coroutines.flow.filterIsInstance

internal class LobbyEventsCoroutine(private val activity: VideoLobbyActivity) {
    suspend fun execute() {
        EventBus.getPublicEvents()
            .filterIsInstance<CredentialsEvent>()
            .collect {
                QuaviTroSDK.uiSdkScope {
                    // The whole event is passed on, and StartVideoCoroutine unwraps its
                    // credentials.
                    StartVideoCoroutine(activity, it).execute()
                }
            }
    }
}
