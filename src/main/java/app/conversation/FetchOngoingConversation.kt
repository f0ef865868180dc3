/*
 * Loads the ongoing conversation into the controller and resumes it from history when it has an
 * id. The chat button is refreshed on the UI scope in both outcomes.
 */
package app.conversation

import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

suspend fun CoroutineScope.fetchOngoingConversation(thiz: ConversationControllerImpl) {
    log(Logger.Level.VERBOSE, "fetchOngoingConversation")
    val result = thiz.graphQLApi.getOngoingConversation()
    if(result !is ApiResult.Success) {
        // A failed call clears any conversation held from before.
        thiz.currentConversation = null
    } else {
        thiz.currentConversation = result.value
        // A success whose id is null or blank is stored but not resumed.
        if (!thiz.currentConversation?.conversationId.isNullOrBlank()) {
            thiz.resetConversationFromHistory()
            thiz.initiateConversation()
        }
    }
    QuaviTroSDK.uiSdkScope { thiz.proactiveController?.updateChatButton() }
}
